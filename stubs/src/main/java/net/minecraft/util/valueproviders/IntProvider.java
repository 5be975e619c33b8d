// Stand-in for Minecraft 1.21 net.minecraft.util.valueproviders.IntProvider: samples an int.
package net.minecraft.util.valueproviders;


public abstract class IntProvider {
}
