// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.state.properties.BlockSetType: named set, plain record.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType IRON = new BlockSetType("iron", false);
    public static final BlockSetType GOLD = new BlockSetType("gold", false);
    public static final BlockSetType OAK = new BlockSetType("oak", true);
    public static final BlockSetType JUNGLE = new BlockSetType("jungle", true);
    public static final BlockSetType WARPED = new BlockSetType("warped", true);
}
