// Stand-in for Minecraft 1.21 net.minecraft.util.datafix.DataFixTypes: kinds of saved data a data fixer can upgrade (not applied).
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
