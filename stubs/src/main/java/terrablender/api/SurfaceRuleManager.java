// Stand-in for TerraBlender terrablender.api.SurfaceRuleManager: keeps one rule source per category and namespace.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> SURFACE_RULES = new EnumMap<>(RuleCategory.class);

    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        SURFACE_RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    public static SurfaceRules.RuleSource getNamespacedRules(RuleCategory category, String namespace) {
        return SURFACE_RULES.getOrDefault(category, Map.of()).get(namespace);
    }

    public enum RuleCategory {
        OVERWORLD,
        NETHER
    }
}
