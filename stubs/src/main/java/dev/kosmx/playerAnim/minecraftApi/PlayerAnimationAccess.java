// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess: one AnimationStack per client player.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.Map;
import java.util.WeakHashMap;

import dev.kosmx.playerAnim.api.layered.AnimationStack;

import net.minecraft.client.player.AbstractClientPlayer;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, AnimationStack> STACKS = new WeakHashMap<>();

    public static AnimationStack getPlayerAnimLayer(AbstractClientPlayer player) throws IllegalArgumentException {
        // Any non-null player gets a stack here; PlayerAnimator throws without its player mixin.
        if (player == null) {
            throw new IllegalArgumentException("player is null");
        }
        return STACKS.computeIfAbsent(player, p -> new AnimationStack());
    }
}
