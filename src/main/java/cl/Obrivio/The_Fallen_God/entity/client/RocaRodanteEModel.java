/*
 * Gives GeckoLib fixed resource paths for the RocaRodanteE entity, the same for every instance
 * because no getter reads its argument.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RocaRodanteEModel extends GeoModel<RocaRodanteE> {
    @Override
    public ResourceLocation getModelResource(RocaRodanteE animatable) {
        // Only the geometry file carries the _e suffix. The texture and animation files use the
        // plain roca_rodante name.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/roca_rodante_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RocaRodanteE animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/roca_rodante/roca_rodante.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RocaRodanteE animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/roca_rodante.animation.json");
    }
}
