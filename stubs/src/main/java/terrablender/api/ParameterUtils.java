// Stand-in for TerraBlender terrablender.api.ParameterUtils: the climate bands the mod names, and the point list builder.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.biome.Climate;

public class ParameterUtils {
    private static final Climate.Parameter FULL_RANGE = Climate.Parameter.span(-1.0F, 1.0F);

    public enum Temperature {
        FROZEN(Climate.Parameter.span(-1.0F, -0.45F)),
        COOL(Climate.Parameter.span(-0.45F, -0.15F)),
        NEUTRAL(Climate.Parameter.span(-0.15F, 0.2F)),
        WARM(Climate.Parameter.span(0.2F, 0.55F)),
        HOT(Climate.Parameter.span(0.55F, 1.0F));

        private final Climate.Parameter parameter;
        Temperature(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Humidity {
        ARID(Climate.Parameter.span(-1.0F, -0.35F)),
        DRY(Climate.Parameter.span(-0.35F, -0.1F)),
        NEUTRAL(Climate.Parameter.span(-0.1F, 0.1F)),
        WET(Climate.Parameter.span(0.1F, 0.3F)),
        HUMID(Climate.Parameter.span(0.3F, 1.0F));

        private final Climate.Parameter parameter;
        Humidity(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Continentalness {
        MID_INLAND(Climate.Parameter.span(0.03F, 0.3F)),
        FAR_INLAND(Climate.Parameter.span(0.3F, 1.0F));

        private final Climate.Parameter parameter;
        Continentalness(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Erosion {
        EROSION_4(Climate.Parameter.span(0.05F, 0.45F)),
        EROSION_5(Climate.Parameter.span(0.45F, 0.55F)),
        EROSION_6(Climate.Parameter.span(0.55F, 1.0F));

        private final Climate.Parameter parameter;
        Erosion(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Depth {
        SURFACE(Climate.Parameter.point(0.0F)),
        UNDERGROUND(Climate.Parameter.span(0.2F, 0.9F)),
        FLOOR(Climate.Parameter.point(1.0F));

        private final Climate.Parameter parameter;
        Depth(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Weirdness {
        MID_SLICE_NORMAL_ASCENDING(Climate.Parameter.span(-1.0F, -0.93333334F)),
        HIGH_SLICE_NORMAL_ASCENDING(Climate.Parameter.span(-0.93333334F, -0.7666667F)),
        HIGH_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.56666666F, -0.4F)),
        MID_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.4F, -0.26666668F)),
        LOW_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.26666668F, -0.05F)),
        VALLEY(Climate.Parameter.span(-0.05F, 0.05F)),
        LOW_SLICE_VARIANT_ASCENDING(Climate.Parameter.span(0.05F, 0.26666668F)),
        MID_SLICE_VARIANT_ASCENDING(Climate.Parameter.span(0.26666668F, 0.4F));

        private final Climate.Parameter parameter;
        Weirdness(Climate.Parameter parameter) { this.parameter = parameter; }
        public Climate.Parameter parameter() { return parameter; }
    }

    public static class ParameterPointListBuilder {
        private final List<Climate.Parameter> temperatures = new ArrayList<>();
        private final List<Climate.Parameter> humidity = new ArrayList<>();
        private final List<Climate.Parameter> continentalness = new ArrayList<>();
        private final List<Climate.Parameter> erosion = new ArrayList<>();
        private final List<Climate.Parameter> depths = new ArrayList<>();
        private final List<Climate.Parameter> weirdness = new ArrayList<>();

        public ParameterPointListBuilder temperature(Temperature... values) {
            for (Temperature v : values) temperatures.add(v.parameter());
            return this;
        }

        public ParameterPointListBuilder humidity(Humidity... values) {
            for (Humidity v : values) humidity.add(v.parameter());
            return this;
        }

        public ParameterPointListBuilder continentalness(Continentalness... values) {
            for (Continentalness v : values) continentalness.add(v.parameter());
            return this;
        }

        public ParameterPointListBuilder erosion(Erosion... values) {
            for (Erosion v : values) erosion.add(v.parameter());
            return this;
        }

        public ParameterPointListBuilder depth(Depth... values) {
            for (Depth v : values) depths.add(v.parameter());
            return this;
        }

        public ParameterPointListBuilder weirdness(Weirdness... values) {
            for (Weirdness v : values) weirdness.add(v.parameter());
            return this;
        }

        /**
         * This stub returns a mutable ArrayList, unlike TerraBlender, whose builder returns an
         * immutable list.
         */
        public List<Climate.ParameterPoint> build() {
            List<Climate.ParameterPoint> points = new ArrayList<>();
            for (Climate.Parameter t : orFull(temperatures))
                for (Climate.Parameter h : orFull(humidity))
                    for (Climate.Parameter c : orFull(continentalness))
                        for (Climate.Parameter e : orFull(erosion))
                            for (Climate.Parameter d : orFull(depths))
                                for (Climate.Parameter w : orFull(weirdness))
                                    points.add(new Climate.ParameterPoint(t, h, c, e, d, w, 0L));
            return points;
        }

        private static List<Climate.Parameter> orFull(List<Climate.Parameter> values) {
            return values.isEmpty() ? List.of(FULL_RANGE) : values;
        }
    }
}
