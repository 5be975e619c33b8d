package cl.Obrivio.The_Fallen_God;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config registered by The_Fallen_God. It has no entries yet: nothing in the mod reads
 * a common setting.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();
}
