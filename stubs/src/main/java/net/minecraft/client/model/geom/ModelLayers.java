// Stand-in for Minecraft 1.21 net.minecraft.client.model.geom.ModelLayers: only the layer the mod uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation PLAYER_INNER_ARMOR =
            new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player"), "inner_armor");
}
