// Stand-in for Minecraft 1.21 net.minecraft.client.renderer.MultiBufferSource: hands out buffers that draw nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final List<RenderType> requested = new ArrayList<>();

        public BufferSource() {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requested.add(renderType);
            // Every vertex is discarded here, while the game batches vertices per render type.
            return new VertexConsumer() {};
        }
    }
}
