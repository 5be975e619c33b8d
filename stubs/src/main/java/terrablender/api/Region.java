// Stand-in for TerraBlender terrablender.api.Region: keeps name, type and weight; subclasses hand their biome points to the mapper.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private final RegionType type;

    public Region(ResourceLocation name, RegionType type, int weight) {
        this.type = type;
    }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
    }

    public RegionType getType() { return type; }
}
