// Stand-in for Minecraft 1.21 net.minecraft.world.level.material.Fluids: the fluid constants the stand-in needs.
package net.minecraft.world.level.material;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only empty and water, and water's tag is bound at class load rather than by Minecraft's
 * tag reload.
 */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override public boolean isEmpty() { return true; }
    });

    public static final FlowingFluid WATER = register("water", new FlowingFluid() {});

    static {
        // Vanilla's data pack puts water in the water tag.
        BuiltInRegistries.FLUID.getHolder(ResourceKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("water"))).orElseThrow()
                .bindTags(java.util.List.of(net.minecraft.tags.FluidTags.WATER));
    }

    private static <F extends Fluid> F register(String id, F fluid) {
        ((MappedRegistry<Fluid>) BuiltInRegistries.FLUID).register(ResourceKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace(id)), fluid);
        return fluid;
    }
}
