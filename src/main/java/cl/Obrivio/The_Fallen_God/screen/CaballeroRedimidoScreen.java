/*
 * Draws a merchant trading screen on a 316×176 panel. The left side holds a list that shows three
 * offers at a time, three slots hold the selected offer's items, and a label shows the remaining
 * uses. Clicking a list row stores its index both locally and in the menu. The arrows and the
 * mouse wheel shift scrollOffset, and clicking the result slot sends a BuyOfferPacket with the
 * selected index to the server. The scroll flags are recomputed only while the list is drawn, so
 * the click and wheel handlers act on the state of the last rendered frame.
 */
package cl.Obrivio.The_Fallen_God.screen;

import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;
import cl.Obrivio.The_Fallen_God.network.BuyOfferPacket;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.neoforge.network.PacketDistributor;

public class CaballeroRedimidoScreen extends AbstractContainerScreen<CaballeroRedimidoMenu> {

    // ── Textura ───────────────────────────────────────────────────────────────
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/gui/caballero_merchant.png");

    // GUI_W/H   = área dibujada en pantalla.
    // TEX_SIZE  = dimensiones del PNG (512×256).
    private static final int GUI_W      = 316;
    private static final int GUI_H      = 176;
    private static final int TEX_SIZE_W = 512;
    private static final int TEX_SIZE_H = 256;

    // Posiciones de los slots del trueque activo
    private static final int SLOT1_X = 136;
    private static final int SLOT2_X = 162;
    private static final int SLOT3_X = 221;

    private static final int SLOT_Y  = 38;
    private static final int SLOT3_Y = 38;

    // ── Lista de ofertas ──────────────────────────────────────────────────────
    private static final int LIST_X       = 10;
    private static final int LIST_Y       = 88;
    private static final int LIST_W       = 78;
    private static final int LIST_ENTRY_H = 18;
    private static final int LIST_VISIBLE = 3;

    // ── Scroll arrows ─────────────────────────────────────────────────────────
    private static final int ARROW_UP_X   = 4;
    private static final int ARROW_UP_Y   = 90;
    private static final int ARROW_DOWN_X = 4;
    private static final int ARROW_DOWN_Y = 126;

    /**
     * scrollOffset is the index of the offer shown in the top row. selectedOffer indexes the full
     * offer list, not the visible rows.
     */
    private int     scrollOffset  = 0;
    private int     selectedOffer = 0;
    /**
     * Written by renderOfferList and read by mouseClicked and mouseScrolled. This keeps
     * scrollOffset between 0 and size minus 3, or at 0 for shorter lists, as long as the list is
     * drawn between inputs.
     */
    private boolean canScrollUp, canScrollDown;

    public CaballeroRedimidoScreen(CaballeroRedimidoMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Setting these sizes before init lets the base class center the panel, since it derives
        // leftPos and topPos from imageWidth and imageHeight.
        this.imageWidth  = GUI_W;
        this.imageHeight = GUI_H;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Order matters. Later calls draw over earlier ones, so the list and items go over the
        // background and slots, and tooltips end up on top of everything.
        super.render(g, mouseX, mouseY, partialTick); // 1 – textura de fondo (renderBg) y slots
        renderOfferList(g, mouseX, mouseY);          // 2 – lista de ofertas
        renderActiveOffer(g);                        // 3 – items del trueque activo
        renderTooltip(g, mouseX, mouseY);            // 4 – tooltips

    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Resets the shader tint to opaque white so the background is not drawn with a color left
        // over from earlier rendering.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        int x = leftPos, y = topPos;
        // Dibuja la región GUI_W×GUI_H desde (0,0) de un PNG de TEX_SIZE_W×TEX_SIZE_H
        g.blit(TEXTURE, x, y, 0, 0, GUI_W, GUI_H, TEX_SIZE_W, TEX_SIZE_H);
    }

    // ─── Lista de ofertas (panel izquierdo) ──────────────────────────────────

    private void renderOfferList(GuiGraphics g, int mouseX, int mouseY) {
        MerchantOffers offers = menu.getOffers();
        // With no offers nothing is drawn here, not even the arrows, and both scroll flags keep
        // whatever values they had before.
        if (offers == null || offers.isEmpty()) return;

        canScrollUp   = scrollOffset > 0;
        canScrollDown = scrollOffset + LIST_VISIBLE < offers.size();

        int x = leftPos + LIST_X;
        int y = topPos  + LIST_Y;

        // Example: with 5 offers and scrollOffset 2, visible is min(3, 3) = 3, showing offers 2 to
        // 4. canScrollDown is false because 2 + 3 is not below 5.
        int visible = Math.min(LIST_VISIBLE, offers.size() - scrollOffset);
        for (int i = 0; i < visible; i++) {
            int offerIdx = i + scrollOffset;
            MerchantOffer offer = offers.get(offerIdx);
            int entryY = y + i * LIST_ENTRY_H;

            // Uses the same half-open row box as the hit test in mouseClicked, so the highlighted
            // row is the one a click selects.
            boolean hovered  = mouseX >= x && mouseX < x + LIST_W
                    && mouseY >= entryY && mouseY < entryY + LIST_ENTRY_H;
            boolean selected = offerIdx == selectedOffer;

            // ── Fondo ────────────────────────────────────────────────────────
            if (selected)
                g.fill(x, entryY, x + LIST_W, entryY + LIST_ENTRY_H, 0x55FFDD00);
            else if (hovered)
                g.fill(x, entryY, x + LIST_W, entryY + LIST_ENTRY_H, 0x22FFFFFF);

            // ── Item trueque (desplazado desde el borde izquierdo) ────────────


            g.renderFakeItem(offer.getResult(), x + 38, entryY + 1);

            // ── Tachado si está agotado ──────────────────────────────────────
            if (offer.isOutOfStock()) {
                // A 16×2 red bar across the middle of the 16-pixel item icon marks a sold-out
                // offer.
                g.fill(x + 38, entryY + 7, x + 54, entryY + 9, 0xFFFF5555);
            }

        }

        // ── Flechas de scroll ────────────────────────────────────────────────
        g.drawString(font, "▲", leftPos + ARROW_UP_X,   topPos + ARROW_UP_Y,
                canScrollUp   ? 0xFFFFAA00 : 0xFF555555, false);
        // Each arrow's color follows the flag just computed. Its click box in mouseClicked is an
        // 8×10 area starting at the same origin.
        g.drawString(font, "▼", leftPos + ARROW_DOWN_X, topPos + ARROW_DOWN_Y,
                canScrollDown ? 0xFFFFAA00 : 0xFF555555, false);
    }

    // ─── Items del trueque activo en los 3 slots del PNG ─────────────────────

    private void renderActiveOffer(GuiGraphics g) {
        // Slots 0 and 1 are drawn at the two cost positions and slot 2 at the result position.
        // renderItemDecorations adds the stack count and durability overlay on top of the icon.
        ItemStack s0 = menu.getOfferSlot(0);
        ItemStack s1 = menu.getOfferSlot(1);
        ItemStack s2 = menu.getOfferSlot(2);

        if (!s0.isEmpty()) {
            g.renderFakeItem(s0, leftPos + SLOT1_X, topPos + SLOT_Y);
            g.renderItemDecorations(font, s0, leftPos + SLOT1_X, topPos + SLOT_Y);
        }
        if (!s1.isEmpty()) {
            g.renderFakeItem(s1, leftPos + SLOT2_X, topPos + SLOT_Y);
            g.renderItemDecorations(font, s1, leftPos + SLOT2_X, topPos + SLOT_Y);
        }
        if (!s2.isEmpty()) {
            g.renderFakeItem(s2, leftPos + SLOT3_X, topPos + SLOT3_Y);
            g.renderItemDecorations(font, s2, leftPos + SLOT3_X, topPos + SLOT3_Y);
        }

        MerchantOffers offers = menu.getOffers();
        // selectedOffer is kept when the offer list changes, so it can exceed the current size; in
        // that case the label is skipped.
        if (offers != null && !offers.isEmpty() && selectedOffer < offers.size()) {
            MerchantOffer offer = offers.get(selectedOffer);
            // Indicador de usos restantes sobre los slots del trueque activo
            String uses   = offer.isOutOfStock() ? "§cAgotado"
                    : "§aUsos: " + (offer.getMaxUses() - offer.getUses());
            // Example: maxUses 12 and uses 5 shows "Usos: 7" in green (§a). A sold-out offer shows
            // "Agotado" in red (§c).
            g.drawString(font, uses, leftPos + 130, topPos + 22, 0xFFFFFF, false);
        }
    }

    // ─── Interacción ─────────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button is handled here; every other button goes straight to the base
        // handler. List rows are tested first, then the arrows, then the result slot, and the
        // first hit consumes the click.
        if (button == 0) {
            // Click en entradas de la lista (mismas constantes de posición que el render)
            MerchantOffers offers = menu.getOffers();
            if (offers != null && !offers.isEmpty()) {
                int x = leftPos + LIST_X;
                int y = topPos  + LIST_Y;
                int visible = Math.min(LIST_VISIBLE, offers.size() - scrollOffset);
                for (int i = 0; i < visible; i++) {
                    int entryY = y + i * LIST_ENTRY_H;
                    if (mouseX >= x && mouseX < x + LIST_W
                            && mouseY >= entryY && mouseY < entryY + LIST_ENTRY_H) {
                        // Converts the visible row back into a list index. For example, row 1 with
                        // scrollOffset 2 selects offer 3.
                        selectedOffer = i + scrollOffset;
                        menu.setSelectedOffer(selectedOffer);
                        return true;
                    }
                }
            }
            // Flecha scroll arriba
            if (canScrollUp && isHover(mouseX, mouseY,
                    leftPos + ARROW_UP_X,   topPos + ARROW_UP_Y,   8, 10)) {
                // Allowed only while canScrollUp is set, so the offset cannot drop below 0.
                scrollOffset--; return true;
            }
            // Flecha scroll abajo
            if (canScrollDown && isHover(mouseX, mouseY,
                    leftPos + ARROW_DOWN_X, topPos + ARROW_DOWN_Y, 8, 10)) {
                scrollOffset++; return true;
            }
            // Comprar: click sobre el slot de resultado
            if (isHover(mouseX, mouseY, leftPos + SLOT3_X, topPos + SLOT_Y, 22, 22)) {
                // The purchase is left to the server. The client only sends the index and changes
                // no local state.
                PacketDistributor.sendToServer(new BuyOfferPacket(selectedOffer));
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        MerchantOffers offers = menu.getOffers();
        if (offers == null || offers.isEmpty()) return false;
        // Scrolling the wheel down (negative scrollY) moves the list one offer per event. The
        // event is consumed even when neither flag allows movement.
        if (scrollY < 0 && canScrollDown) scrollOffset++;
        if (scrollY > 0 && canScrollUp)   scrollOffset--;
        return true;
    }

    /**
     * The empty body stops the base screen from drawing its title and inventory labels.
     */
    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        // No dibujar labels estándar
    }

    /**
     * The box is half-open: the left and top edges count as inside, the right and bottom edges do
     * not.
     */
    private boolean isHover(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }
}
