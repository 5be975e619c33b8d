// Stand-in for Minecraft 1.21 net.minecraft.client.renderer.entity.EntityRendererProvider: factory plus a plain context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(EntityRendererProvider.Context context);

    class Context {
        /**
         * Ignores both arguments, unlike the game's context.
         */
        public Context(EntityModelSet modelSet, Font font) {
        }
    }
}
