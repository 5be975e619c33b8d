/*
 * Registers the ice spike feature under the mod's namespace through a deferred register, so it is
 * created when the feature registry is filled, not at class load.
 */
package cl.Obrivio.The_Fallen_God.worldgen.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "the_fallen_god");

    /**
     * The holder resolves only after FEATURES has been attached to the mod event bus.
     */
    public static final DeferredHolder<Feature<?>, IceSpikeFeature> ICE_SPIKE_FEATURE =
            FEATURES.register("ice_spike_feature",
                    () -> new IceSpikeFeature(SimpleBlockConfiguration.CODEC));
}
