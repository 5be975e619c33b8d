package cl.Obrivio.The_Fallen_God.client;

import cl.Obrivio.The_Fallen_God.The_Fallen_God;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.Ease;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationHandler {

    // IDs de las animaciones registradas
    public static final ResourceLocation FLY_ANIM_ID =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "fly");
    public static final ResourceLocation GLIDE_ANIM_ID =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "glide");

    // Prioridad de la capa (mayor = se superpone sobre otras)
    private static final int LAYER_PRIORITY = 1000;

    // Cache de capas por jugador — WeakHashMap para evitar memory leaks al desconectar
    private static final Map<AbstractClientPlayer, ModifierLayer<IAnimation>> LAYERS = new WeakHashMap<>();

    // Cache de qué animación está actualmente activa por jugador
    private static final Map<AbstractClientPlayer, ResourceLocation> CURRENT_ANIMATIONS = new WeakHashMap<>();

    /**
     * Obtiene o crea una ModifierLayer para el jugador.
     * Reutiliza la capa existente si ya fue creada.
     */
    private static ModifierLayer<IAnimation> getOrCreateLayer(AbstractClientPlayer player) {
        // A layer is added to a player's stack only once. Adding it again would stack duplicate
        // layers at the same priority.
        if (LAYERS.containsKey(player)) {
            return LAYERS.get(player);
        }

        AnimationStack stack = PlayerAnimationAccess.getPlayerAnimLayer(player);
        // A null stack is not cached, so the next call tries again.
        if (stack == null) return null;

        ModifierLayer<IAnimation> layer = new ModifierLayer<>();
        stack.addAnimLayer(LAYER_PRIORITY, layer);
        LAYERS.put(player, layer);
        return layer;
    }

    /** Reproduce la animación de vuelo. */
    public static void playFly(AbstractClientPlayer player) {
        setAnimation(player, FLY_ANIM_ID);
    }

    /** Reproduce la animación de planeo. */
    public static void playGlide(AbstractClientPlayer player) {
        setAnimation(player, GLIDE_ANIM_ID);
    }

    /** Detiene la animación y restaura al jugador a su pose vanilla. */
    public static void stop(AbstractClientPlayer player) {
        ModifierLayer<IAnimation> layer = LAYERS.get(player);
        if (layer != null && layer.isActive()) {
            // Fade-out suave de 2 ticks al cancelar
            layer.replaceAnimationWithFade(
                    AbstractFadeModifier.standardFadeIn(2, Ease.OUTQUAD),
                    null,
                    false
            );
        }
        CURRENT_ANIMATIONS.remove(player);
    }

    /**
     * Aplica una animación con fade-in si no es ya la activa.
     */
    private static void setAnimation(AbstractClientPlayer player, ResourceLocation id) {
        ModifierLayer<IAnimation> layer = getOrCreateLayer(player);
        if (layer == null) return;

        // No re-aplicar si ya estamos con la misma animación
        if (layer.isActive() && id.equals(CURRENT_ANIMATIONS.get(player))) return;

        Object anim = PlayerAnimationRegistry.getAnimation(id);

        if (anim instanceof KeyframeAnimation keyframe) {
            KeyframeAnimationPlayer animPlayer = new KeyframeAnimationPlayer(keyframe);
            layer.replaceAnimationWithFade(
                    AbstractFadeModifier.standardFadeIn(2, Ease.INQUAD),
                    animPlayer,
                    false
            );
            CURRENT_ANIMATIONS.put(player, id);
        } else {
            The_Fallen_God.LOGGER.warn("Animación no encontrada o inválida: {}", id);
        }
    }

    /** No hace nada; las capas se crean bajo demanda. */
    public static void init() {
    }
}
