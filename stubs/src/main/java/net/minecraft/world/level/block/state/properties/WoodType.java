// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.state.properties.WoodType: named wood with its set type.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType OAK = new WoodType("oak", BlockSetType.OAK);
    public static final WoodType JUNGLE = new WoodType("jungle", BlockSetType.JUNGLE);
    public static final WoodType WARPED = new WoodType("warped", BlockSetType.WARPED);
}
