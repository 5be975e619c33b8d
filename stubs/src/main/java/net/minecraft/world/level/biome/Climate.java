// Stand-in for Minecraft 1.21 net.minecraft.world.level.biome.Climate: climate parameters as quantized value records; a parameter list finds the entry nearest a target point.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;

public class Climate {
    private static final float QUANTIZATION_FACTOR = 10000.0F;

    public static long quantizeCoord(float coord) {
        return (long) (coord * QUANTIZATION_FACTOR);
    }

    public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity), quantizeCoord(continentalness), quantizeCoord(erosion),
                quantizeCoord(depth), quantizeCoord(weirdness));
    }

    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
    }

    public record Parameter(long min, long max) {
        public long distance(long value) {
            return value > max ? value - max : Math.max(min - value, 0);
        }

        public static Parameter point(float value) {
            return span(value, value);
        }

        public static Parameter span(float min, float max) {
            if (min > max) throw new IllegalArgumentException("min > max: " + min + " " + max);
            return new Parameter(quantizeCoord(min), quantizeCoord(max));
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                 Parameter depth, Parameter weirdness, long offset) {
        long fitness(TargetPoint p) {
            return square(temperature.distance(p.temperature())) + square(humidity.distance(p.humidity())) + square(continentalness.distance(p.continentalness()))
                    + square(erosion.distance(p.erosion())) + square(depth.distance(p.depth())) + square(weirdness.distance(p.weirdness())) + square(offset);
        }

        private static long square(long value) {
            return value * value;
        }
    }

    public static class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            this.values = List.copyOf(values);
        }

        /** The value whose point lies nearest the target (squared distance over the six parameters); the first one on a tie. */
        public T findValue(TargetPoint target) {
            // A linear scan, where Minecraft searches a tree; an empty list fails only here, with
            // IndexOutOfBoundsException, while Minecraft rejects it when the list is built.
            Pair<ParameterPoint, T> best = values.get(0);
            for (Pair<ParameterPoint, T> entry : values) {
                if (entry.getFirst().fitness(target) < best.getFirst().fitness(target)) best = entry;
            }
            return best.getSecond();
        }
    }
}
