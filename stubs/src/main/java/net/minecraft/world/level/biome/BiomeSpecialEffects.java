// Stand-in for Minecraft 1.21 net.minecraft.world.level.biome.BiomeSpecialEffects: keeps the colours and mood sound it is given.
package net.minecraft.world.level.biome;

import java.util.Optional;

public class BiomeSpecialEffects {
    public final int fogColor;
    public final int waterColor;
    public final int waterFogColor;
    public final int skyColor;
    public final Optional<Integer> foliageColorOverride;
    public final Optional<Integer> grassColorOverride;
    public final Optional<AmbientMoodSettings> ambientMoodSettings;

    BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor, Optional<Integer> foliageColorOverride,
                        Optional<Integer> grassColorOverride, Optional<AmbientMoodSettings> ambientMoodSettings) {
        this.fogColor = fogColor;
        this.waterColor = waterColor;
        this.waterFogColor = waterFogColor;
        this.skyColor = skyColor;
        this.foliageColorOverride = foliageColorOverride;
        this.grassColorOverride = grassColorOverride;
        this.ambientMoodSettings = ambientMoodSettings;
    }

    public static class Builder {
        private Integer fogColor;
        private Integer waterColor;
        private Integer waterFogColor;
        private Integer skyColor;
        private Optional<Integer> foliageColorOverride = Optional.empty();
        private Optional<Integer> grassColorOverride = Optional.empty();
        private Optional<AmbientMoodSettings> ambientMoodSettings = Optional.empty();

        public Builder fogColor(int color) { this.fogColor = color; return this; }
        public Builder waterColor(int color) { this.waterColor = color; return this; }
        public Builder waterFogColor(int color) { this.waterFogColor = color; return this; }
        public Builder skyColor(int color) { this.skyColor = color; return this; }
        public Builder foliageColorOverride(int color) { this.foliageColorOverride = Optional.of(color); return this; }
        public Builder grassColorOverride(int color) { this.grassColorOverride = Optional.of(color); return this; }
        public Builder ambientMoodSound(AmbientMoodSettings settings) { this.ambientMoodSettings = Optional.of(settings); return this; }

        public BiomeSpecialEffects build() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) {
                throw new IllegalStateException("Missing biome special effect colours");
            }
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, foliageColorOverride, grassColorOverride, ambientMoodSettings);
        }
    }
}
