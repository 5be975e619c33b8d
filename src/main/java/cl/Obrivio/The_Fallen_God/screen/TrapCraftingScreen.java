/*
 * Draws a trap crafting screen: a 186×186 main panel with a 4×4 grid of recipe buttons to its
 * left, one per entry in TrapCraftingMenu.BLOQUES_TRAMPA, and a vertical scrollbar. Rendering,
 * clicks, dragging and the wheel all share scrollOffs (0 to 1) and startIndex (the first visible
 * entry, always a multiple of 4). Dragging and the wheel set scrollOffs and derive startIndex from
 * it. A button click is first checked against the local menu; if accepted, it plays a sound and
 * sends the index to the server. The menu's update listener resets the scroll whenever the list
 * fits on one page.
 */
package cl.Obrivio.The_Fallen_God.screen;

import cl.Obrivio.The_Fallen_God.inventory.TrapCraftingMenu;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class TrapCraftingScreen extends AbstractContainerScreen<TrapCraftingMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/gui/trap_crafting.png");
    private static final ResourceLocation CATALOG_BG_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/gui/trap_catalog_bg.png");

    private static final int GUI_W = 186;
    private static final int GUI_H = 186;

    // PNG is 1024x1024
    private static final int TEX_SIZE_W = 1024;
    private static final int TEX_SIZE_H = 1024;

    /**
     * Scrollbar position as a fraction: 0 at the top, 1 at the last page.
     */
    private float scrollOffs;
    /**
     * Set only when a click lands on the scrollbar track; only then does dragging move the list.
     */
    private boolean scrolling;
    private int startIndex;

    public TrapCraftingScreen(TrapCraftingMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        this.imageWidth  = GUI_W;
        this.imageHeight = GUI_H;

        // Hide original text
        this.titleLabelY = -1000;
        this.inventoryLabelY = -1000;

        // Registered in the constructor so containerChanged runs on every menu update for as long
        // as this screen lives.
        menu.registerUpdateListener(this::containerChanged);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        int x = leftPos;
        int y = topPos;

        // Draw main bg
        g.blit(TEXTURE, x, y, GUI_W, GUI_H, 0, 0, TEX_SIZE_W, TEX_SIZE_H, TEX_SIZE_W, TEX_SIZE_H);

        // Recipe grid and scrollbar sit to the left of the main panel
        int btnStartX = x - 75;
        int btnStartY = y + 95;
        
        // Exclusive end of the visible range: 16 entries, in four rows of four.
        int lastVisibleIndex = this.startIndex + 16;

        // Draw custom scroller
        int scrollX = btnStartX + 67;
        // Example: scrollOffs 0.5 puts the handle 29 px below the top of the track, halfway along
        // its 58 px of travel.
        int scrollY = btnStartY + (int)((float)(72 - 14) * this.scrollOffs); // handle travel within the 72 px track
        // The handle turns grey when 16 or fewer entries leave the bar with nothing to scroll.
        g.fill(scrollX, scrollY, scrollX + 8, scrollY + 13, this.isScrollBarActive() ? 0xFF8B8B8B : 0xFF555555); // simple handle

        // Draw recipe buttons
        renderButtons(g, mouseX, mouseY, btnStartX, btnStartY, lastVisibleIndex);
        renderRecipesItems(g, btnStartX, btnStartY, lastVisibleIndex);
    }

    private void renderButtons(GuiGraphics g, int mouseX, int mouseY, int x, int y, int lastIndex) {
        for (int i = this.startIndex; i < lastIndex && i < TrapCraftingMenu.BLOQUES_TRAMPA.size(); ++i) {
            int relIndex = i - this.startIndex;
            // Cells are 16 px wide and 18 px tall. For example, relIndex 5 lands in column 1, row
            // 1, at x + 16 and y + 18.
            int btnX = x + relIndex % 4 * 16;
            int btnY = y + relIndex / 4 * 18;
            
            // Draw catalog button bg
            g.blit(CATALOG_BG_TEXTURE, btnX, btnY, 0, 0, 16, 18, 16, 18);

            // The selected entry gets the stronger overlay and no hover overlay.
            if (i == this.menu.getSelectedRecipeIndex()) {
                g.fill(btnX, btnY, btnX + 16, btnY + 18, 0x80FFFFFF); // Simple highlight overlay
            } else if (mouseX >= btnX && mouseY >= btnY && mouseX < btnX + 16 && mouseY < btnY + 18) {
                g.fill(btnX, btnY, btnX + 16, btnY + 18, 0x40FFFFFF); // Simple hover overlay
            }
        }
    }

    private void renderRecipesItems(GuiGraphics g, int x, int y, int lastIndex) {
        for (int i = this.startIndex; i < lastIndex && i < TrapCraftingMenu.BLOQUES_TRAMPA.size(); ++i) {
            int relIndex = i - this.startIndex;
            int itemX = x + relIndex % 4 * 16;
            // The extra pixel down centers the 16 px item in the 18 px cell.
            int itemY = y + relIndex / 4 * 18 + 1;
            
            // A new one-item stack is built for each entry on every frame.
            g.renderItem(new ItemStack(TrapCraftingMenu.BLOQUES_TRAMPA.get(i)), itemX, itemY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Every click clears the drag flag first, so a drag only continues from a press that
        // starts on the track. Any mouse button is treated the same here.
        this.scrolling = false;
        
        // Same grid origin as renderBg and mouseDragged; if one changes, the others must change
        // with it.
        int x = leftPos - 75;
        int y = topPos + 95;
        int maxIndex = this.startIndex + 16;

        for (int i = this.startIndex; i < maxIndex && i < TrapCraftingMenu.BLOQUES_TRAMPA.size(); ++i) {
            int relIndex = i - this.startIndex;
            double btnX = mouseX - (double)(x + relIndex % 4 * 16);
            double btnY = mouseY - (double)(y + relIndex / 4 * 18);
            // clickMenuButton runs on the client copy of the menu first. Only when it accepts the
            // index is the sound played and handleInventoryButtonClick sent, so the server applies
            // the same selection.
            if (btnX >= 0.0 && btnY >= 0.0 && btnX < 16.0 && btnY < 18.0 && this.menu.clickMenuButton(this.minecraft.player, i)) {
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_STONECUTTER_SELECT_RECIPE, 1.0F));
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, i);
                return true;
            }
        }

        int scrollX = x + 67;
        int scrollY = y;
        // The hit area covers the full 72 px track and is 12 px wide, wider than the 8 px handle
        // that is drawn.
        if (mouseX >= (double)scrollX && mouseX < (double)(scrollX + 12) && mouseY >= (double)scrollY && mouseY < (double)(scrollY + 72)) {
            this.scrolling = true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.scrolling && this.isScrollBarActive()) {
            int minY = topPos + 95;
            int maxY = minY + 72;
            // Maps the cursor to the center of the handle. On the 72 px track, mouseY at minY +
            // 7.5 gives 0 and at minY + 64.5 gives 1, before clamping.
            this.scrollOffs = ((float)mouseY - (float)minY - 7.5F) / ((float)(maxY - minY) - 15.0F);
            this.scrollOffs = Mth.clamp(this.scrollOffs, 0.0F, 1.0F);
            // Example: 30 entries give 4 offscreen rows. scrollOffs 0.6 gives 2.4, and adding 0.5
            // then truncating gives row 2, so startIndex is 8.
            this.startIndex = (int)((double)(this.scrollOffs * (float)this.getOffscreenRows()) + 0.5D) * 4;
            return true;
        } else {
            return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
        }
    }

    private boolean isScrollBarActive() {
        return TrapCraftingMenu.BLOQUES_TRAMPA.size() > 16;
    }

    protected int getOffscreenRows() {
        // Ceiling division gives the rows needed, and the 4 visible rows are subtracted. For
        // example, 30 entries give 33 / 4 = 8 rows, so 4 offscreen rows. With 16 or fewer entries
        // the result is zero or negative, so callers check isScrollBarActive first.
        return (TrapCraftingMenu.BLOQUES_TRAMPA.size() + 4 - 1) / 4 - 4;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.isScrollBarActive()) {
            int offscreenRows = this.getOffscreenRows();
            // One wheel notch moves one row. With 4 offscreen rows, scrollY 1 subtracts 0.25, and
            // positive scrollY moves toward the top.
            float delta = (float) scrollY / (float)offscreenRows;
            this.scrollOffs = Mth.clamp(this.scrollOffs - delta, 0.0F, 1.0F);
            this.startIndex = (int)((double)(this.scrollOffs * (float)offscreenRows) + 0.5D) * 4;
        }
        // The event is reported as handled even when nothing scrolls.
        return true;
    }

    private void containerChanged() {
        // When all entries fit, the scroll state returns to the top; a longer list keeps its
        // current position.
        if (!this.isScrollBarActive()) {
            this.scrollOffs = 0.0F;
            this.startIndex = 0;
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        // Standard labels are not drawn
    }
}
