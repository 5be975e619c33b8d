// Stand-in for TerraBlender terrablender.api.VanillaParameterOverlayBuilder: keeps the added points in order; no vanilla layout is computed.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class VanillaParameterOverlayBuilder {
    private final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> entries = new ArrayList<>();

    public VanillaParameterOverlayBuilder add(Climate.ParameterPoint point, ResourceKey<Biome> biome) {
        entries.add(Pair.of(point, biome));
        return this;
    }

    public List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> build() {
        return List.copyOf(entries);
    }
}
