// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.heightproviders.HeightProvider.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
