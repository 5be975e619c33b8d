// Stand-in for Minecraft 1.21 net.minecraft.world.DifficultyInstance: the level difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
    }
}
