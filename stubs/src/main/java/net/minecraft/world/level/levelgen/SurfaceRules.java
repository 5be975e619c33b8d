// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.SurfaceRules: small rule/condition records that keep their parts and evaluate plainly at a Context.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Rules and conditions here test and apply straight at an immutable Context record. In Minecraft
 * they are first bound to a mutable context, which the surface system updates for each column and
 * block.
 */
public class SurfaceRules {
    public static final ConditionSource ON_FLOOR = stoneDepthCheck(0, false, CaveSurface.FLOOR);
    public static final ConditionSource UNDER_FLOOR = stoneDepthCheck(0, true, CaveSurface.FLOOR);
    public static final ConditionSource ON_CEILING = stoneDepthCheck(0, false, CaveSurface.CEILING);

    public static ConditionSource stoneDepthCheck(int offset, boolean addSurfaceDepth, CaveSurface surfaceType) {
        return new StoneDepthCheck(offset, addSurfaceDepth, 0, surfaceType);
    }

    public static ConditionSource not(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) {
        return new NoiseThresholdConditionSource(noise, minThreshold, maxThreshold);
    }

    public static RuleSource ifTrue(ConditionSource ifTrue, RuleSource thenRun) {
        return new TestRuleSource(ifTrue, thenRun);
    }

    public static RuleSource sequence(RuleSource... rules) {
        if (rules.length == 0) throw new IllegalArgumentException("Need at least 1 rule for a sequence");
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource state(BlockState resultState) {
        return new BlockRuleSource(resultState);
    }

    /** Where a rule is tried: the biome, the block's y, how deep it lies under the floor (above) and over the ceiling (below), the surface depth and noise values. */
    public record Context(ResourceKey<Biome> biome, int blockY, int stoneDepthAbove, int stoneDepthBelow, int surfaceDepth,
                          Map<ResourceKey<NormalNoise.NoiseParameters>, Double> noises) {
    }

    public interface ConditionSource {
        boolean test(Context context);
    }

    public interface RuleSource {
        /** The block this rule gives at the context, or null when it gives none. */
        @Nullable
        BlockState tryApply(Context context);
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surfaceType) implements ConditionSource {
        @Override public boolean test(Context c) {
            int stoneDepth = surfaceType == CaveSurface.CEILING ? c.stoneDepthBelow() : c.stoneDepthAbove();
            return stoneDepth <= 1 + offset + (addSurfaceDepth ? c.surfaceDepth() : 0);
        }
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
        @Override public boolean test(Context c) { return !target.test(c); }
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
        @Override public boolean test(Context c) {
            // Only absolute anchors work here: any other VerticalAnchor throws ClassCastException,
            // while Minecraft resolves every anchor against the world's height range.
            return c.blockY() + (addStoneDepth ? c.stoneDepthAbove() : 0) >= ((VerticalAnchor.Absolute) anchor).y() + c.surfaceDepth() * surfaceDepthMultiplier;
        }
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override public boolean test(Context c) { return biomes.contains(c.biome()); }
    }

    public record NoiseThresholdConditionSource(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) implements ConditionSource {
        @Override public boolean test(Context c) {
            // A noise missing from the map reads as 0.0 in this stub, while Minecraft samples the
            // noise at the block's x and z.
            double value = c.noises().getOrDefault(noise, 0.0);
            return value >= minThreshold && value <= maxThreshold;
        }
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
        @Override public BlockState tryApply(Context c) { return ifTrue.test(c) ? thenRun.tryApply(c) : null; }
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
        @Override public BlockState tryApply(Context c) {
            for (RuleSource rule : sequence) {
                BlockState state = rule.tryApply(c);
                if (state != null) return state;
            }
            return null;
        }
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
        @Override public BlockState tryApply(Context c) { return resultState; }
    }
}
