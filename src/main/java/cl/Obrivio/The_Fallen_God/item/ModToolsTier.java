package cl.Obrivio.The_Fallen_God.item;

import cl.Obrivio.The_Fallen_God.util.ModTags;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/**
 * Tool tiers built with NeoForge's SimpleTier. Repair ingredients are suppliers, so item
 * references are resolved on demand.
 */
public class ModToolsTier {
    public static final Tier CORRUPT = new SimpleTier(
            ModTags.Blocks.INCORRECT_FOR_CORRUPT_TOOL, // Qué bloques no puede picar (etiqueta personalizada)
            1024, // Resistencia
            12.0F, // Velocidad de minado
            4.0F, // Daño de ataque (adicional al daño normal)
            22, // Encantabilidad, cuanto mas alto, mas facil es encantarlo
            () -> Ingredient.of(ModItems.LINGOTE_ENDEMONIADO) // Repair ingredient
    );
    /**
     * All four tiers share the same incorrect-for-drops block tag, so they have the same mining
     * limits. They differ only in durability, speed, damage, enchantability and repair item.
     */
    public static final Tier HALLOW = new SimpleTier(
            ModTags.Blocks.INCORRECT_FOR_CORRUPT_TOOL, // Qué bloques no puede picar (etiqueta personalizada)
            2026, // Resistencia
            14.0F, // Velocidad de minado
            6.0F, // Daño de ataque (adicional al daño normal)
            22, // Encantabilidad, cuanto mas alto, mas facil es encantarlo
            () -> Ingredient.of(ModItems.LINGOTE_BENDITO) // Repair ingredient
    );

    // Herramienta de Cobre
    public static final Tier COPPER = new SimpleTier(
            ModTags.Blocks.INCORRECT_FOR_CORRUPT_TOOL, // Qué bloques no puede picar
            200,    // Durabilidad
            5.0F,   // Velocidad
            2.0F,   // Daño adicional
            15,     // Encantabilidad
            () -> Ingredient.of(Items.COPPER_INGOT)
    );

    // Herramienta de Amatista
    public static final Tier AMETHYST = new SimpleTier(
            ModTags.Blocks.INCORRECT_FOR_CORRUPT_TOOL, // Qué bloques no puede picar
            1600,   // Durabilidad
            14.0F,  // Velocidad
            4.0F,   // Daño adicional
            10,     // Encantabilidad
            () -> Ingredient.of(Items.AMETHYST_SHARD)
    );
}
