/*
 * Generates the global loot modifier files for the the_fallen_god namespace: start() registers one
 * named AddItemModifier per rule, each pairing an array of loot conditions with a mod item to add.
 * Block rules match broken sunflower and grass blocks through a block-state condition, while mob
 * and chest rules match vanilla loot table ids. Most rules also carry a random-chance roll. The
 * provider writes each rule to its own file and lists it in the modifier index.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.loot.AddItemModifier;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {

    public ModGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace string sets the folder the modifier files are written to and the namespace
        // of every rule name passed to add.
        super(output, registries, "the_fallen_god");
    }

    @Override
    protected void start() {
        // Each name becomes the modifier's resource path, so renaming it changes the generated
        // file and its id. The block-state condition has no properties set, so it matches any
        // state of the sunflower block. It needs a block state in the loot context, so it can pass
        // only for block drops. The chance condition then passes 40 times in 100.
        this.add(
            "semillas_de_girasol_from_sunflower",
            new AddItemModifier(new LootItemCondition[]{
                net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.SUNFLOWER).build(),
                LootItemRandomChanceCondition.randomChance(0.40f).build()
            }, ModItems.SEMILLAS_DE_GIRASOL.get())
        );

        // Same shape as the sunflower rule with lower odds: 15 tall grass breaks in 100 here, and
        // 10 in 100 for short grass below.
        this.add(
            "semillas_de_girasol_from_tall_grass",
            new AddItemModifier(new LootItemCondition[]{
                net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.TALL_GRASS).build(),
                LootItemRandomChanceCondition.randomChance(0.15f).build()
            }, ModItems.SEMILLAS_DE_GIRASOL.get())
        );

        this.add(
            "semillas_de_girasol_from_short_grass",
            new AddItemModifier(new LootItemCondition[]{
                net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.SHORT_GRASS).build(),
                LootItemRandomChanceCondition.randomChance(0.10f).build()
            }, ModItems.SEMILLAS_DE_GIRASOL.get())
        );

        // withDefaultNamespace puts the path under minecraft, so this matches the vanilla cow loot
        // table by id. The 0.30f roll adds the item to about 3 cow kills in 10.
        this.add("vienesa_from_vacas",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cow")).build(),
                    LootItemRandomChanceCondition.randomChance(0.30f).build()
                }, ModItems.VIENESA.get())
        );

        this.add("chorizo_from_cerdos",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/pig")).build(),
                    LootItemRandomChanceCondition.randomChance(0.30f).build()
                }, ModItems.CHORIZO.get())
        );

        // With no chance condition, this rule passes on every roll of the witch loot table.
        this.add("witch_eye_from_witch",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/witch")).build()
                }, ModItems.OJO_DE_BRUJA.get())
        );

        this.add("ashen_bones_from_wither_skeletons",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wither_skeleton")).build(),
                    LootItemRandomChanceCondition.randomChance(0.30f).build()
                }, ModItems.HUESO_CARBONIZADO.get())
        );

        this.add("tridente_roto_from_drowned",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/drowned")).build(),
                    LootItemRandomChanceCondition.randomChance(0.20f).build()
                }, ModItems.TRIDENTE_ROTO.get())
        );

        // 0.50f is the highest entity chance here, about one pillager kill in two.
        this.add("insignia_desertor_from_pillager",
                new AddItemModifier(new LootItemCondition[]{
                    new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/pillager")).build(),
                    LootItemRandomChanceCondition.randomChance(0.50f).build()
                }, ModItems.INSIGNIA_DEL_DESERTOR.get())
        );

        // All four village rules target the same plains chest table with no chance condition, so
        // every chest generated from that table gets each of the four items. They are separate
        // modifiers, each checked on its own.
        this.add("semillas_de_palta_from_village",
            new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/village/village_plains")).build()
            }, ModItems.CUESCO.get())
        );

        this.add("tomate_from_village",
            new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/village/village_plains")).build()
            }, ModItems.TOMATE.get())
        );

        this.add("zapallo_from_village",
            new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/village/village_plains")).build()
            }, ModItems.T_ZAPALLO.get())
        );

        this.add("lemon_from_village",
            new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/village/village_plains")).build()
            }, ModItems.LEMON.get())
        );
    }
}
