package cl.Obrivio.The_Fallen_God.screen;

import cl.Obrivio.The_Fallen_God.inventory.MrCarlosMenu;
import cl.Obrivio.The_Fallen_God.network.BuyItemPacket;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Mr. Carlos's shop: the four offers of MrCarlosMenu with their emerald price under each one, over
 * the player's inventory. Clicking an offer asks the server to buy it (BuyItemPacket).
 */
public class MrPantalla extends AbstractContainerScreen<MrCarlosMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/gui/mr_carlos_shop.png");

    private static final int GUI_W = 176;
    private static final int GUI_H = 168;
    private static final int TEX_SIZE_W = 256;
    private static final int TEX_SIZE_H = 256;

    // Same layout as the shop slots of MrCarlosMenu: x = 26, 62, 98, 134 at y = 24.
    private static final int SHOP_X = 26;
    private static final int SHOP_STEP = 36;
    private static final int SHOP_Y = 24;
    private static final int PRICE_Y = 42;

    private final ItemStack emerald = new ItemStack(Items.EMERALD);

    public MrPantalla(MrCarlosMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = GUI_W;
        this.imageHeight = GUI_H;
        // The inventory label sits just above the player grid, which starts at y = 86.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // super.render already draws the background (renderBg) before the slots.
        super.render(g, mouseX, mouseY, partialTick);
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        g.blit(TEXTURE, leftPos, topPos, 0, 0, GUI_W, GUI_H, TEX_SIZE_W, TEX_SIZE_H);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        super.renderLabels(g, mouseX, mouseY);
        // Price under each offer: an emerald and the amount. Coordinates here are relative to the
        // GUI corner.
        for (int i = 0; i < MrCarlosMenu.SHOP_SLOTS; i++) {
            int x = SHOP_X + i * SHOP_STEP;
            g.renderFakeItem(emerald, x - 4, PRICE_Y);
            g.drawString(font, "x" + MrCarlosMenu.PRICES[i], x + 12, PRICE_Y + 5, 0xFF404040, false);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            for (int i = 0; i < MrCarlosMenu.SHOP_SLOTS; i++) {
                if (isHover(mouseX, mouseY, leftPos + SHOP_X + i * SHOP_STEP, topPos + SHOP_Y, 16, 16)) {
                    // The server checks and takes the emeralds (MrCarlosMenu.tryBuy).
                    PacketDistributor.sendToServer(new BuyItemPacket(i));
                    return true;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Half-open box: the right and bottom edges are excluded.
     */
    private boolean isHover(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }
}
