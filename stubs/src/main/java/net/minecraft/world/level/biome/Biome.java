// Stand-in for Minecraft 1.21 net.minecraft.world.level.biome.Biome: a value object keeping what its builder was given.
package net.minecraft.world.level.biome;

public class Biome {
    /**
     * These fields are public here, where Minecraft keeps a biome's settings private behind
     * getters.
     */
    public final boolean hasPrecipitation;
    public final float temperature;
    public final float downfall;
    public final BiomeSpecialEffects specialEffects;
    public final BiomeGenerationSettings generationSettings;
    public final MobSpawnSettings mobSettings;

    Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
          BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.specialEffects = specialEffects;
        this.generationSettings = generationSettings;
        this.mobSettings = mobSettings;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) { this.hasPrecipitation = hasPrecipitation; return this; }
        public BiomeBuilder temperature(float temperature) { this.temperature = temperature; return this; }
        public BiomeBuilder downfall(float downfall) { this.downfall = downfall; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects effects) { this.specialEffects = effects; return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings settings) { this.mobSpawnSettings = settings; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings settings) { this.generationSettings = settings; return this; }

        public Biome build() {
            if (temperature == null || downfall == null || specialEffects == null || mobSpawnSettings == null || generationSettings == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            }
            return new Biome(hasPrecipitation, temperature, downfall, specialEffects, generationSettings, mobSpawnSettings);
        }
    }
}
