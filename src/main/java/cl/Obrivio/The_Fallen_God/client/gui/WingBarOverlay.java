/*
 * Draws the wing flight-time bar on the HUD after the rest of the GUI, for a local player who
 * wears a WingItem and is neither spectator nor creative. On each frame it fades a shared opacity
 * in or out and eases the bar's fill toward the player's remaining flight ratio. Placement and
 * color come from ClientConfig. The two static floats persist between frames and are not tied to a
 * particular player, so their values carry over from one render to the next.
 */
package cl.Obrivio.The_Fallen_God.client.gui;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.client.config.ClientConfig;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "the_fallen_god", value = Dist.CLIENT)
public class WingBarOverlay {

    /**
     * Opacity runs from 0 to 1 and moves by FADE_SPEED once per rendered frame. At 0.08 a full
     * fade takes 13 frames: 12 steps reach 0.96 and the 13th clamps to 1.
     */
    private static float currentAlpha = 0.0F;
    private static final float FADE_SPEED = 0.08F;

    // Suavizado del progreso visual para transiciones de barra mucho más fluidas
    private static float displayedRatio = 0.0F;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        if (player == null || player.isSpectator() || player.isCreative()) return;

        // Verificar si hay alas equipadas (Curios API)
        boolean hasWings = CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.isEquipped(item -> item.getItem() instanceof WingItem))
                .orElse(false);

        if (!hasWings) {
            // Taking off the wings hides the bar at once instead of fading it out.
            currentAlpha = 0.0F;
            return;
        }

        var data = player.getData(ModAttachments.WING_FLIGHT.get());
        // A positive maximum is required because renderBar divides by it.
        if (data == null || data.maxFlightTicks <= 0) return;

        boolean hasAirBoost = player.hasEffect(ModEffects.AIR_BOOST);
        // The bar stays visible while the player is boosted, airborne, or not fully refilled. It
        // only fades once the player is on the ground with a full meter.
        boolean shouldShow = hasAirBoost || !player.onGround() || data.currentFlightTicks < data.maxFlightTicks;

        if (shouldShow) {
            currentAlpha = Mth.clamp(currentAlpha + FADE_SPEED, 0.0F, 1.0F);
        } else {
            currentAlpha = Mth.clamp(currentAlpha - FADE_SPEED, 0.0F, 1.0F);
        }

        if (currentAlpha > 0.0F) {
            renderBar(event.getGuiGraphics(), player, data.currentFlightTicks, data.maxFlightTicks, hasAirBoost);
        }
    }

    private static void renderBar(GuiGraphics guiGraphics, LocalPlayer player, int currentFlightTicks, int maxFlightTicks, boolean hasAirBoost) {
        Minecraft mc = Minecraft.getInstance();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int barWidth = 80;
        int barHeight = 6;
        int x = 0;
        int y = 0;

        // Leer modo de posición de la configuración
        ClientConfig.BarPositionMode mode = ClientConfig.POSITION_MODE.get();

        // x and y are the bar's top-left corner in GUI-scaled pixels. For example, a 320-wide
        // screen in ABOVE_HOTBAR mode gives x = (320 - 80) / 2 = 120.
        switch (mode) {
            case ABOVE_HOTBAR -> {
                x = (screenWidth - barWidth) / 2;
                y = screenHeight - 55;
            }
            case TOP_LEFT -> {
                x = 10;
                y = 10;
            }
            case TOP_RIGHT -> {
                x = screenWidth - barWidth - 10;
                y = 10;
            }
            case BOTTOM_RIGHT -> {
                x = screenWidth - barWidth - 10;
                y = screenHeight - 20;
            }
            case MANUAL -> {
                // Manual coordinates are used as stored, within the config range of 0 to 4000.
                x = ClientConfig.MANUAL_X.get();
                y = ClientConfig.MANUAL_Y.get();
            }
        }

        int hex;
        if (hasAirBoost) {
            // Arcoíris dinámico para Air Boost
            long time = player.level().getGameTime();
            // The hue cycles through the full spectrum every 100 game ticks; at tick 250 the hue
            // is 0.5.
            float hue = (time % 100) / 100.0F;
            // The mask removes the alpha byte that HSBtoRGB always sets, so the fade alpha can be
            // ORed in below.
            hex = Color.HSBtoRGB(hue, 0.9F, 1.0F) & 0x00FFFFFF;
        } else {
            // Obtener color de la paleta pre-fijada desde la configuración
            WingBarColor barColorEnum = WingBarColor.getByIndex(ClientConfig.COLOR_INDEX.get());
            hex = barColorEnum.getHexColor();
        }

        // Caja de fondo oscura y translúcida
        int alphaBits = ((int) (currentAlpha * 255)) << 24;
        int barColor = alphaBits | hex;
        int backgroundColor = ((int) (currentAlpha * 180)) << 24; // Negro absoluto translúcido

        // Air Boost always shows a full bar; otherwise 30 of 60 ticks gives 0.5.
        float targetRatio = hasAirBoost ? 1.0F : Mth.clamp((float) currentFlightTicks / maxFlightTicks, 0.0F, 1.0F);

        // Interpolación visual muy suave 
        displayedRatio = Mth.lerp(0.2F, displayedRatio, targetRatio);

        // Truncation means a ratio of 0.49 fills 39 of 80 pixels, and any ratio under 1/80 draws
        // no fill at all.
        int filledWidth = (int) (barWidth * displayedRatio);

        // Blending is on only around the two fills, so the alpha in both colors takes effect
        // without affecting later drawing.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        
        // Fondo de 1px de margen
        guiGraphics.fill(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, backgroundColor);

        // Dibujar el llenado dinámico interpolado
        if (filledWidth > 0) {
            guiGraphics.fill(x, y, x + filledWidth, y + barHeight, barColor);
        }
        RenderSystem.disableBlend();
    }
}
