/*
 * Supplies the three GeckoLib resource locations for the corrupted rabbit: the geo model, the
 * c_rabbit texture and the animation file. Each method ignores the rabbit instance it receives, so
 * the look never varies between rabbits or over time.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedRabbit;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptRabbitModel extends GeoModel<CorruptedRabbit> {
    @Override
    public ResourceLocation getModelResource(CorruptedRabbit animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupted_rabbit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptedRabbit animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_rabbit/c_rabbit.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedRabbit animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupted_rabbit.animation.json");
    }
}
