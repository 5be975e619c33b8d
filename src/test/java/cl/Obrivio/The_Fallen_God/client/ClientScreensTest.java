/*
 * Tests the mod's screens: the knight shop, the trap table and the wing bar config. Each test
 * opens the screen the way play does, through an entity interaction, a block use or the mod
 * container's config-screen factory. It then sends clicks, scrolls and key presses at pixel
 * coordinates and checks the result in the client menu, the server player's container menu, the
 * inventory or ClientConfig. Coordinates are taken from the top-left corner of the centred GUI,
 * which is worked out from the screen size and the GUI's own size.
 */
package cl.Obrivio.The_Fallen_God.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.client.config.ClientConfig;
import cl.Obrivio.The_Fallen_God.client.gui.WingConfigScreen;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;
import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;
import cl.Obrivio.The_Fallen_God.inventory.TrapCraftingMenu;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.screen.CaballeroRedimidoScreen;
import cl.Obrivio.The_Fallen_God.screen.TrapCraftingScreen;
import host.Host;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

/** Each screen opens from its menu, packet or config entry, and each click sends or changes what its code says
 *  (MrPantalla is clicked in TownMobsTest's shop test, WormholeScreen in ItemsTest's wormhole test). */
class ClientScreensTest {
    private final Host host = Host.boot();
    private final Minecraft mc = Minecraft.getInstance();

    private ServerPlayer client(String name, double x) {
        // connect makes this player the local client, so the screens it opens appear in mc.screen.
        // The server-side player is returned for inventory checks.
        ServerPlayer player = host.join(name, x, 64, 0);
        host.connect(player);
        return player;
    }

    private <T extends Entity> T spawn(T entity, double x) {
        // The entity is placed at z 1, one block from the joining player's z 0.
        entity.moveTo(x, 64, 1);
        host.overworld.addFreshEntity(entity);
        return entity;
    }

    private static int count(Player player, Item item) {
        int n = 0;
        // Adds up the stack counts of every inventory slot holding the item, not only the first
        // match.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i).is(item)) n += player.getInventory().getItem(i).getCount();
        }
        return n;
    }

    private AbstractWidget widget(Screen screen, int index) {
        // The index follows the order in which the screen added its children.
        return (AbstractWidget) screen.children().get(index);
    }

    private void click(Screen screen, AbstractWidget widget) {
        // Clicks one pixel inside the widget's top-left corner with button 0, the left button.
        screen.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0);
    }

    /** Draws one frame: true when draws of the kind come only after the last background blit, which would hide them. */
    private boolean drawnOverBackground(Screen screen, Class<? extends GuiGraphics.DrawCall> kind) {
        GuiGraphics g = new GuiGraphics(mc, null);
        screen.render(g, 0, 0, 0);
        List<GuiGraphics.DrawCall> calls = g.getDrawCalls();
        // last keeps the index of the final Blit. If nothing is blitted it stays 0, which leaves
        // an empty prefix to check.
        int last = 0;
        for (int i = 0; i < calls.size(); i++) if (calls.get(i) instanceof GuiGraphics.Blit) last = i;
        // The prefix before the last blit must hold no draw of this kind, and the frame must hold
        // at least one. For example, [Blit, Item, Blit, Item] fails, and [Blit, Blit, Item]
        // passes.
        return calls.subList(0, last).stream().noneMatch(kind::isInstance) && calls.stream().anyMatch(kind::isInstance);
    }

    @Test
    void knightShopShowsTheSyncedOffersAndBuysTheSelectedOneButIgnoresClicksOutsideTheList() {
        ServerPlayer bea = client("shopBea", 5110);
        CaballeroRedimido knight = spawn(ModEntities.CABALLERO_REDIMIDO.get().create(host.overworld), 5110);
        // Interacting on the server opens the shop, and the client receives it as the screen
        // checked below.
        bea.interactOn(knight, InteractionHand.MAIN_HAND);
        // The payment goes in after the menu is open. The two diamonds count down to zero when the
        // helmet is bought.
        bea.getInventory().add(new ItemStack(ModItems.LINGOTE_BENDITO.get(), 3));
        bea.getInventory().add(new ItemStack(Items.DIAMOND, 2));

        CaballeroRedimidoScreen screen = assertInstanceOf(CaballeroRedimidoScreen.class, mc.screen);
        CaballeroRedimidoMenu menu = screen.getMenu();
        assertEquals(knight.getOffers().size(), menu.getOffers().size());
        // The shop GUI is 316 by 176 px, centred on the screen.
        int left = (screen.width - 316) / 2, top = (screen.height - 176) / 2;
        assertTrue(drawnOverBackground(screen, GuiGraphics.Item.class), "the offers show over the background");

        // The offer list starts at (left + 10, top + 88) with 18 px rows. A click 78 px to the
        // right is outside the list, so offer 0 stays selected.
        screen.mouseClicked(left + 10 + 78, top + 88 + 18 + 4, 0);          // right of the second row
        screen.mouseClicked(left + 10 + 4, top + 88 + 3 * 18 + 4, 0);       // below the three rows
        assertEquals(0, menu.getSelectedOffer());

        // y = 88 + 18 + 4 falls inside the second row, so offer 1 is selected.
        screen.mouseClicked(left + 10 + 4, top + 88 + 18 + 4, 0);           // second row: the blessed helmet
        assertEquals(1, menu.getSelectedOffer());
        // Offer slot 2 shows the selected offer's result.
        assertTrue(menu.getOfferSlot(2).is(ModItems.CASCO_BENDITO.get()));
        screen.mouseClicked(left + 221 + 4, top + 38 + 4, 0);               // the result slot buys it
        assertEquals(1, count(bea, ModItems.CASCO_BENDITO.get()));
        assertEquals(0, count(bea, Items.DIAMOND));
        knight.discard();
    }

    @Test
    void trapTableScreenScrollsAndSendsTheChosenTrapToTheServerMenu() {
        ServerPlayer cai = client("trapCai", 5120);
        BlockPos pos = new BlockPos(5120, 64, 3);
        host.overworld.setBlockAndUpdate(pos, ModBlocks.MESA_DE_TRAMPAS.get().defaultBlockState());
        cai.moveTo(5120.5, 64, 2.5);
        // Using an empty hand on the block opens the trap menu on the server, and the client
        // screen follows.
        cai.gameMode.useItemOn(cai, host.overworld, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));

        TrapCraftingScreen screen = assertInstanceOf(TrapCraftingScreen.class, mc.screen);
        // The trap table GUI is 186 px square, centred on the screen.
        int left = (screen.width - 186) / 2, top = (screen.height - 186) / 2;
        // The trap grid starts at (left - 75, top + 95) with 16 px columns and 18 px rows. Four
        // traps fill a row, so column 2 of row 1 is 1 × 4 + 2 = 6.
        screen.mouseClicked(left - 75 + 16 * 2 + 4, top + 95 + 18 + 4, 0);  // column 2, row 1: trap 6
        assertEquals(6, screen.getMenu().getSelectedRecipeIndex());
        // The choice also reaches the server's menu, not only the screen's copy.
        assertEquals(6, assertInstanceOf(TrapCraftingMenu.class, cai.containerMenu).getSelectedRecipeIndex());
        screen.mouseScrolled(left, top, 0, -1);                             // one notch down shows the next row first
        screen.mouseClicked(left - 75 + 16 * 2 + 4, top + 95 + 18 + 4, 0);
        // After scrolling one row the same spot shows 6 + 4 = 10.
        assertEquals(10, ((TrapCraftingMenu) cai.containerMenu).getSelectedRecipeIndex());
        // Removes the table so the block does not stay behind for later tests.
        host.overworld.removeBlock(pos, false);
    }

    @Test
    void wingConfigScreenOpensFromTheConfigEntryAndItsWidgetsSetTheClientConfig() {
        // Index 9 is the last colour, so the next click wraps around to 0.
        ClientConfig.COLOR_INDEX.set(9);
        ClientConfig.POSITION_MODE.set(ClientConfig.BarPositionMode.BOTTOM_RIGHT);
        Screen parent = mc.screen;
        // The screen comes from the config-screen factory registered on the mod container, given
        // the current screen as its parent.
        Screen screen = host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(host.container, parent);
        mc.setScreen(assertInstanceOf(WingConfigScreen.class, screen));
        // Child 2 is the X field, which stays hidden unless the mode is MANUAL.
        EditBox x = (EditBox) screen.children().get(2);
        assertFalse(x.visible);
        assertTrue(drawnOverBackground(screen, GuiGraphics.Text.class), "the title shows over the background");

        click(screen, widget(screen, 0));                                   // colour wraps from the last to the first
        assertEquals(0, ClientConfig.COLOR_INDEX.get());
        assertEquals("Color de Barra: Cyan", widget(screen, 0).getMessage().getString());
        // From BOTTOM_RIGHT one click moves the mode to MANUAL, which shows the X field.
        click(screen, widget(screen, 1));
        assertEquals(ClientConfig.BarPositionMode.MANUAL, ClientConfig.POSITION_MODE.get());
        assertTrue(x.visible);

        click(screen, x);
        while (!x.getValue().isEmpty()) screen.keyPressed(259, 0, 0);       // backspace
        for (char c : "42".toCharArray()) screen.charTyped(c, 0);
        // MANUAL_X is set while typing, without any confirm step.
        assertEquals(42, ClientConfig.MANUAL_X.get());
        screen.charTyped('a', 0);                                           // "42a" is no number: 42 stays
        assertEquals("42a", x.getValue());
        assertEquals(42, ClientConfig.MANUAL_X.get());

        click(screen, widget(screen, 4));                                   // "Listo" goes back
        assertSame(parent, mc.screen);
        // Puts the mode back for the other tests. The colour is already back at 0 from the wrap.
        ClientConfig.POSITION_MODE.set(ClientConfig.BarPositionMode.ABOVE_HOTBAR);
    }
}
