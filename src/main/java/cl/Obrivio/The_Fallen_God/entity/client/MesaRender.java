/*
 * Draws the table block entity through GeckoLib and picks its texture by wood block. Before each
 * draw, preRender reads the four connection properties from the block state and hides the corner
 * leg bones on joined sides. getTextureLocation matches the exact block instance to a wood name
 * and builds the texture path from it.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.custom.Mesa;
import cl.Obrivio.The_Fallen_God.entity.custom.MesaBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MesaRender extends GeoBlockRenderer<MesaBlockEntity> {

    public MesaRender() {
        // The library derives the geometry and animation paths from the name "mesa". The texture
        // it would derive is replaced by getTextureLocation below.
        super(new DefaultedBlockGeoModel<>(
                ResourceLocation.fromNamespaceAndPath("the_fallen_god", "mesa")
        ));
    }

    @Override
    public void preRender(PoseStack poseStack, MesaBlockEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // The parent setup runs first, and the leg flags are set after it so they are in place
        // when the bones are drawn.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

        BlockState state = animatable.getBlockState();
        // If the state is missing or belongs to another block, the legs keep whatever hidden flags
        // they last had. Otherwise all four are set again on every call.
        if (state != null && state.getBlock() instanceof Mesa) {
            boolean north = state.getValue(Mesa.NORTH);
            boolean south = state.getValue(Mesa.SOUTH);
            boolean east = state.getValue(Mesa.EAST);
            boolean west = state.getValue(Mesa.WEST);

            // La pata de una esquina se oculta si hay conexión en alguno de los dos lados que forman esa esquina.

            model.getBone("pata_noroeste").ifPresent(bone -> bone.setHidden(north || west));
            // Example: with north true and the other three false, pata_noroeste and pata_noreste
            // are hidden and both south legs stay visible. A bone name the model lacks yields an
            // empty Optional and is skipped.
            model.getBone("pata_noreste").ifPresent(bone -> bone.setHidden(north || east));
            model.getBone("pata_suroeste").ifPresent(bone -> bone.setHidden(south || west));
            model.getBone("pata_sureste").ifPresent(bone -> bone.setHidden(south || east));
        }
    }

    @Override
    public ResourceLocation getTextureLocation(MesaBlockEntity animatable) {
        Block block = Optional.ofNullable(animatable.getBlockState()).map(BlockState::getBlock).orElse(null);
        // A missing state returns the roble texture directly. A block that matches none of the
        // checks below also ends up with roble, because nombreMadera starts with that value. For
        // example, MESA_ACACIA gives textures/block/mesa_acacia.png.
        if (block == null) return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/block/mesa_roble.png");

        String nombreMadera = "roble";
        if (block == ModBlocks.MESA_ABETO.get()) { nombreMadera = "abeto"; }
        else if (block == ModBlocks.MESA_ABEDUL.get()) { nombreMadera = "abedul"; }
        else if (block == ModBlocks.MESA_ROBLE_OSCURO.get()) { nombreMadera = "roble_oscuro"; }
        else if (block == ModBlocks.MESA_JUNGLA.get()) { nombreMadera = "jungla"; }
        else if (block == ModBlocks.MESA_ACACIA.get()) { nombreMadera = "acacia"; }
        else if (block == ModBlocks.MESA_BAMBOO.get()) { nombreMadera = "bamboo"; }
        else if (block == ModBlocks.MESA_CHERRY.get()) { nombreMadera = "cherry"; }
        else if (block == ModBlocks.MESA_MANGLE.get()) { nombreMadera = "mangle"; }
        else if (block == ModBlocks.MESA_CRIMSON.get()) { nombreMadera = "crimson"; }
        else if (block == ModBlocks.MESA_WARPED.get()) { nombreMadera = "warped"; }
        else if (block == ModBlocks.MESA_CORRUPTO.get()) { nombreMadera = "corrupto"; }
        else if (block == ModBlocks.MESA_PERSEA.get()) { nombreMadera = "persea"; }

        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/block/mesa_" + nombreMadera + ".png");
    }
}
