/*
 * Defines five armor materials and registers each one into the built-in armor material registry
 * when the class initializes, keeping them as holders that armor items can reference. Every
 * material goes through register. It turns a short id into a the_fallen_god resource location that
 * serves as both the registry key and the single texture layer, and it attaches the netherite
 * equip sound. It also wraps the repair item so that item is looked up only when a repair
 * ingredient is requested. Per-slot defense comes from an EnumMap filled for boots, leggings,
 * chestplate, helmet and body.
 */
package cl.Obrivio.The_Fallen_God.item;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials {
    /**
     * Corrupt set: the four worn pieces give 3+6+8+3 = 20 defense, with enchantability 22,
     * toughness 2 and no knockback resistance.
     */
    public static final Holder<ArmorMaterial> CORRUPT_ARMOR_MATERIAL = register(
            "endemoniado",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 3);
                attribute.put(ArmorItem.Type.LEGGINGS, 6);
                attribute.put(ArmorItem.Type.CHESTPLATE, 8);
                attribute.put(ArmorItem.Type.HELMET, 3);
                attribute.put(ArmorItem.Type.BODY, 11);
            }),
            22,
            2f,
            0f,
            () -> ModItems.LINGOTE_ENDEMONIADO.get()
    );
    /**
     * Hallow set trades enchantability (10 against 22) for more protection: 4+7+9+4 = 24 defense,
     * toughness 3 and 0.1 knockback resistance.
     */
    public static final Holder<ArmorMaterial> HALLOW_ARMOR_MATERIAL = register(
            "bendito",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 4);
                attribute.put(ArmorItem.Type.LEGGINGS, 7);
                attribute.put(ArmorItem.Type.CHESTPLATE, 9);
                attribute.put(ArmorItem.Type.HELMET, 4);
                attribute.put(ArmorItem.Type.BODY, 15);
            }),
            10,
            3f,
            0.1f,
            () -> ModItems.LINGOTE_BENDITO.get()
    );
    // Set de Cobre
    public static final Holder<ArmorMaterial> COPPER_ARMOR_MATERIAL = register(
            "cobre",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                // Copper pieces sum to 1+4+5+2 = 12 defense, and toughness and knockback
                // resistance are both zero.
                attribute.put(ArmorItem.Type.BOOTS, 1);
                attribute.put(ArmorItem.Type.LEGGINGS, 4);
                attribute.put(ArmorItem.Type.CHESTPLATE, 5);
                attribute.put(ArmorItem.Type.HELMET, 2);
                attribute.put(ArmorItem.Type.BODY, 7);
            }),
            10, 0.0f, 0.0f, () -> Items.COPPER_INGOT
    );

    // Set de Amatista
    public static final Holder<ArmorMaterial> AMETHYST_ARMOR_MATERIAL = register(
            "amatista",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                // Amethyst pieces sum to 2+5+6+2 = 15 defense, with enchantability 15 and
                // toughness 2.
                attribute.put(ArmorItem.Type.BOOTS, 2);
                attribute.put(ArmorItem.Type.LEGGINGS, 5);
                attribute.put(ArmorItem.Type.CHESTPLATE, 6);
                attribute.put(ArmorItem.Type.HELMET, 2);
                attribute.put(ArmorItem.Type.BODY, 9);
            }),
            15, 2.0f, 0.0f, () -> Items.AMETHYST_SHARD
    );
    /**
     * Escamas uses the same defense table as the corrupt set (20 over four pieces), but with
     * enchantability 12 and ESCAMA_DE_COCODRILO as the repair item.
     */
    public static final Holder<ArmorMaterial> ESCAMAS_ARMOR_MATERIAL = register(
            "escamas",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 3);
                attribute.put(ArmorItem.Type.LEGGINGS, 6);
                attribute.put(ArmorItem.Type.CHESTPLATE, 8);
                attribute.put(ArmorItem.Type.HELMET, 3);
                attribute.put(ArmorItem.Type.BODY, 11);
            }),
            12, 2f, 0f, () -> ModItems.ESCAMA_DE_COCODRILO.get()
    );

    /**
     * Arguments run defense, enchantability, toughness, knockback resistance, repair item;
     * toughness and knockback resistance are both floats, so swapping them still compiles but
     * changes the stats.
     */
    private static Holder<ArmorMaterial> register(
            String id,
            EnumMap<ArmorItem.Type, Integer> defense,
            int enchantmentValue,
            float toughness,
            float knockbackResistance,
            Supplier<Item> item
    ) {
        // This location is also the registry key below, so each id has to differ from the others;
        // the five used here all do.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("the_fallen_god", id);
        Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_NETHERITE; // Sound when equipping armor
        // The supplier defers item.get(), so the repair item is resolved only when the ingredient
        // is requested, not while these static fields are being built.
        Supplier<Ingredient> repairIngredient= () -> Ingredient.of(item.get());
        List<ArmorMaterial.Layer> layers = List.of(
                new ArmorMaterial.Layer(
                        texture
                )
        );
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            map.put(type, defense.get(type));
        }
        // registerForHolder hands back the registered holder, and that holder is what the public
        // constants store.
        return Registry.registerForHolder(
                BuiltInRegistries.ARMOR_MATERIAL,
                texture,
                new ArmorMaterial(
                        defense,
                        enchantmentValue,
                        equipSound,
                        repairIngredient,
                        layers,
                        toughness,
                        knockbackResistance
                )
        );
    }
}
