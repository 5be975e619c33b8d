/*
 * Holds the resource key that names the data-driven Inquebrantable enchantment, which the game
 * loads into its registry at runtime and which is looked up through this key.
 */
package cl.Obrivio.The_Fallen_God.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantments {
    public static final ResourceKey<Enchantment> INQUEBRANTABLE = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "inquebrantable")
    );
}
