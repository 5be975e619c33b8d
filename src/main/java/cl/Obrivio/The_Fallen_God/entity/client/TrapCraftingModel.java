/*
 * Provides the GeckoLib resource paths that TrapCraftingRenderer uses to draw the trap crafting
 * block entity. All three files sit in block subfolders. Each getter returns the same path
 * whatever block entity is passed, so every placed block looks alike apart from its animation
 * state.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.block.entity.TrapCraftingBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TrapCraftingModel extends GeoModel<TrapCraftingBlockEntity> {

    @Override
    public ResourceLocation getModelResource(TrapCraftingBlockEntity animatable) {
        // Apunta al modelo geométrico en geo/block/
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/block/mesa_de_trampas.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TrapCraftingBlockEntity animatable) {
        // Apunta a la textura en textures/block/
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/block/mesa_de_trampas.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TrapCraftingBlockEntity animatable) {
        // Apunta al archivo de animaciones en animations/block/
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/block/mesa_de_trampas.animation.json");
    }
}
