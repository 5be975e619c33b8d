// Stand-in for Minecraft 1.21 net.minecraft.world.entity.MobCategory: only what the mod calls, plain state.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER("monster", 70, false, false),
    CREATURE("creature", 10, true, true),
    AMBIENT("ambient", 15, true, false),
    AXOLOTLS("axolotls", 5, true, false),
    UNDERGROUND_WATER_CREATURE("underground_water_creature", 5, true, false),
    WATER_CREATURE("water_creature", 5, true, false),
    WATER_AMBIENT("water_ambient", 20, true, false),
    MISC("misc", -1, true, true);

    /**
     * Ignores all four arguments, so no category keeps its name, cap or flags.
     */
    MobCategory(String name, int max, boolean isFriendly, boolean isPersistent) {
    }
}
