// Stand-in for Minecraft 1.21 net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: factory plus a plain context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(BlockEntityRendererProvider.Context context);

    class Context {
        /**
         * Ignores both arguments and keeps nothing, unlike the game's context.
         */
        public Context(EntityModelSet modelSet, Font font) {
        }
    }
}
