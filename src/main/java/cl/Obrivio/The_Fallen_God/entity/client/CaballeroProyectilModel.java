/*
 * Supplies the sword slash geometry, texture and animation for the projectile. After each
 * animation pass it aims the "head" bone using the projectile's stored yaw and pitch. Yaw is
 * negated before conversion to radians, while pitch keeps its sign. For example, yaw 90 and pitch
 * 30 give about -1.571 and 0.524 rad.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class CaballeroProyectilModel extends GeoModel<CaballeroProyectil> {

    @Override
    public ResourceLocation getModelResource(CaballeroProyectil animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/sword_slash.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CaballeroProyectil animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "textures/entity/proyectiles/sword_slash.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CaballeroProyectil animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/sword_slash.animation.json");
    }

    @Override
    public void setCustomAnimations(CaballeroProyectil animatable, long instanceId, AnimationState<CaballeroProyectil> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // This is a lower-case "head", unlike the "Head" bone in the knight models; if it is
        // missing, both rotations are skipped.
        GeoBone bone = this.getAnimationProcessor().getBone("head");
        if (bone != null) {
            bone.setRotY((float) Math.toRadians(-animatable.getProyectilYaw()));
            bone.setRotX((float) Math.toRadians(animatable.getProyectilPitch()));
        }
    }
}
