// Stand-in for Minecraft 1.21 net.minecraft.world.item.TooltipFlag: only what the mod calls, plain state.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new Default(false, false);

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
    }
}
