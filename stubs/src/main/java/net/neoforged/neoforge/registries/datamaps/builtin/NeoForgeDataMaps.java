// Stand-in for NeoForge 21 net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps: only the maps the mod uses.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class NeoForgeDataMaps {
    public static final DataMapType<Item, Compostable> COMPOSTABLES = new DataMapType<>(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("neoforge", "compostables"));
    public static final DataMapType<Item, FurnaceFuel> FURNACE_FUELS = new DataMapType<>(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("neoforge", "furnace_fuels"));
}
