/*
 * Tells GeckoLib which geometry, animation and texture files to use for the guardian villager, all
 * in the the_fallen_god namespace. The entity argument is never read, so every guardian looks the
 * same regardless of its state.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GuardianEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GuardianVillagerModel extends GeoModel<GuardianEntity> {
    @Override
    public ResourceLocation getModelResource(GuardianEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/aldeano_guardian.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(GuardianEntity object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/aldeano_guardian.animation.json");
    }

    @Override
    public ResourceLocation getTextureResource(GuardianEntity object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/aldeano_guardian/aldeano_guardian.png");
    }
}
