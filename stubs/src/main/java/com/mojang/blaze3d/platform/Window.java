// Stand-in for Minecraft 1.21 com.mojang.blaze3d.platform.Window: plain size and GUI scale.
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * Fixed size here; the real Window reads its framebuffer size.
     */
    private int width = 854;
    private int height = 480;
    private int guiScaledWidth;
    private int guiScaledHeight;

    public Window() {
        setGuiScale(1.0);
    }

    public void setGuiScale(double scale) {
        int w = (int) (width / scale);
        this.guiScaledWidth = width / scale > w ? w + 1 : w;
        int h = (int) (height / scale);
        this.guiScaledHeight = height / scale > h ? h + 1 : h;
    }

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
