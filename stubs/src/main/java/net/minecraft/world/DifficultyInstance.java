// Stand-in for Minecraft 1.21 net.minecraft.world.DifficultyInstance: the level difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final long levelTime;
    private final long chunkInhabitedTime;
    private final float moonPhaseFactor;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
        this.levelTime = levelTime;
        this.chunkInhabitedTime = chunkInhabitedTime;
        this.moonPhaseFactor = moonPhaseFactor;
    }

    public Difficulty getDifficulty() { return base; }
}
