// Stand-in for Minecraft 1.21 net.minecraft.client.gui.GuiGraphics: records every draw call it is handed instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<DrawCall> drawCalls = new ArrayList<>();

    /**
     * Both arguments are ignored, and nothing is rendered: each call below only appends a record
     * to the list that getDrawCalls() returns.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
    }

    /**
     * Transforms pushed on this stack are never applied to the recorded coordinates, whereas
     * Minecraft draws through them.
     */
    public PoseStack pose() {
        return pose;
    }

    public List<DrawCall> getDrawCalls() {
        return drawCalls;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawCalls.add(new Fill(Math.min(minX, maxX), Math.min(minY, maxY), Math.max(minX, maxX), Math.max(minY, maxY), color));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        drawCalls.add(new Gradient(x1, y1, x2, y2, colorFrom, colorTo));
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        drawCalls.add(new Text(text, x, y, color, dropShadow));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        blit(atlasLocation, x, y, width, height, uOffset, vOffset, width, height, textureWidth, textureHeight);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawCalls.add(new Blit(atlasLocation, x, y, width, height, uOffset, vOffset, uWidth, vHeight, textureWidth, textureHeight));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawCalls.add(new Item(stack, x, y, false));
    }

    public void renderFakeItem(ItemStack stack, int x, int y) {
        drawCalls.add(new Item(stack, x, y, true));
    }

    /**
     * The font goes unused: Minecraft draws the stack count and durability bar with it, while this
     * stub records only the stack and its position.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        drawCalls.add(new ItemDecorations(stack, x, y));
    }

    /** One recorded draw call. */
    public interface DrawCall {
    }

    public record Fill(int minX, int minY, int maxX, int maxY, int color) implements DrawCall {
    }

    public record Gradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) implements DrawCall {
    }

    public record Text(String text, int x, int y, int color, boolean dropShadow) implements DrawCall {
    }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float uOffset, float vOffset,
                       int uWidth, int vHeight, int textureWidth, int textureHeight) implements DrawCall {
    }

    public record Item(ItemStack stack, int x, int y, boolean fake) implements DrawCall {
    }

    public record ItemDecorations(ItemStack stack, int x, int y) implements DrawCall {
    }
}
