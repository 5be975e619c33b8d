// Stand-in for Minecraft 1.21 com.mojang.blaze3d.vertex.VertexConsumer: only passed around by the mod, nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
