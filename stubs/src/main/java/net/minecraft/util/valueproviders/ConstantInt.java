// Stand-in for Minecraft 1.21 net.minecraft.util.valueproviders.ConstantInt: always the same int.
package net.minecraft.util.valueproviders;


/**
 * Holds the value but cannot sample it, unlike Minecraft's ConstantInt.
 */
public class ConstantInt extends IntProvider {
    public static final ConstantInt ZERO = new ConstantInt(0);
    private final int value;

    private ConstantInt(int value) { this.value = value; }

    public static ConstantInt of(int value) { return value == 0 ? ZERO : new ConstantInt(value); }

    @Override public String toString() { return Integer.toString(value); }
}
