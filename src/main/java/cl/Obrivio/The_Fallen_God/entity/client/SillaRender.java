/*
 * Draws the chair block entity with a GeckoLib model built from the name "silla" and chooses its
 * texture by wood block. The block from the current state is compared with each registered chair
 * block, and the matching wood name is placed into the texture path. No bones are hidden here, so
 * the whole model is always drawn.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.entity.custom.SillaBlockEntity;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SillaRender extends GeoBlockRenderer<SillaBlockEntity> {

    public SillaRender() {
        super(new DefaultedBlockGeoModel<>(
                ResourceLocation.fromNamespaceAndPath("the_fallen_god", "silla")
        ));
    }

    @Override
    public ResourceLocation getTextureLocation(SillaBlockEntity animatable) {
        Block block = Optional.ofNullable(animatable.getBlockState()).map(BlockBehaviour.BlockStateBase::getBlock).orElse(null);
        // A missing state returns the roble texture directly. A block that matches none of the
        // checks below also ends up with roble, because nombreMadera starts with that value.
        if (block == null) return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/block/silla_roble.png");
        String nombreMadera = "roble";
        // The comparison is by reference against the registered instances, and the else-if chain
        // stops at the first match.
        if (block == ModBlocks.SILLA_ABETO.get()) { nombreMadera = "abeto"; }
        else if (block == ModBlocks.SILLA_ABEDUL.get()) { nombreMadera = "abedul"; }
        else if (block == ModBlocks.SILLA_ROBLE_OSCURO.get()) { nombreMadera = "roble_oscuro"; }
        else if (block == ModBlocks.SILLA_CHERRY.get()) { nombreMadera = "cherry"; }
        else if (block == ModBlocks.SILLA_ACACIA.get()) { nombreMadera = "acacia"; }
        else if (block == ModBlocks.SILLA_BAMBOO.get()) { nombreMadera = "bamboo"; }
        else if (block == ModBlocks.SILLA_CRIMSON.get()) { nombreMadera = "crimson"; }
        else if (block == ModBlocks.SILLA_WARPED.get()) { nombreMadera = "warped"; }
        else if (block == ModBlocks.SILLA_CORRUPTO.get()) { nombreMadera = "corrupto"; }
        else if (block == ModBlocks.SILLA_PERSEA.get()) { nombreMadera = "persea"; }
        else if (block == ModBlocks.SILLA_MANGLE.get()) { nombreMadera = "mangle"; }
        else if (block == ModBlocks.SILLA_JUNGLA.get()) { nombreMadera = "jungla"; }
        // Example: SILLA_CHERRY yields textures/block/silla_cherry.png.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/block/silla_" + nombreMadera + ".png");
    }
}
