// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry: the loaded animations by id (filled by whoever loads them).
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    /**
     * Nothing here loads entries; PlayerAnimator fills it from resource packs on reload.
     */
    private static final Map<ResourceLocation, KeyframeAnimation> animations = new HashMap<>();

    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation identifier) {
        return animations.get(identifier);
    }

    public static Map<ResourceLocation, KeyframeAnimation> getAnimations() {
        return animations;
    }
}
