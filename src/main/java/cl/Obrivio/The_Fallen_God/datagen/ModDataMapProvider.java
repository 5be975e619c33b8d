/*
 * Generates NeoForge data map files during data generation: gather() opens the furnace fuel and
 * compostable maps and gives two mod items compost chances, which the provider then writes out.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class ModDataMapProvider extends DataMapProvider {
    protected ModDataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather() {
        this.builder(NeoForgeDataMaps.FURNACE_FUELS);
        var compostables = this.builder(NeoForgeDataMaps.COMPOSTABLES);
        // 0.45f is the chance that one inserted item raises the composter one level, so about 45
        // tomatoes in 100 add a layer; false leaves entries from other packs in place instead of
        // replacing them.
        compostables.add(ModItems.TOMATE.getId(), new Compostable(0.45f), false);
        compostables.add(ModItems.MALAHIERBA.getId(), new Compostable(0.6f), false);
    }
}
