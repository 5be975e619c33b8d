/*
 * Builds the client config spec once in a static initializer and puts four values under a "wings"
 * section: a palette index, a bar placement mode, and manual X and Y coordinates. The flight bar
 * overlay reads these handles. The wing config screen writes them and saves after each change.
 */
package cl.Obrivio.The_Fallen_God.client.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuración del lado del cliente para la visualización de la Barra de Vuelo.
 */
public class ClientConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue COLOR_INDEX;
    public static final ModConfigSpec.EnumValue<BarPositionMode> POSITION_MODE;
    public static final ModConfigSpec.IntValue MANUAL_X;
    public static final ModConfigSpec.IntValue MANUAL_Y;

    /**
     * The label is the text shown on the config screen's position button, and declaration order
     * sets the order in which that button cycles.
     */
    public enum BarPositionMode {
        ABOVE_HOTBAR("Encima de la Hotbar"),
        TOP_LEFT("Arriba a la Izquierda"),
        TOP_RIGHT("Arriba a la Derecha"),
        BOTTOM_RIGHT("Abajo a la Derecha"),
        MANUAL("Manual");

        private final String label;
        BarPositionMode(String label) { this.label = label; }
        public String getLabel() { return label; }
    }

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Configuración visual de las Alas").push("wings");

        // The range 0 to 9 covers the ten WingBarColor entries. Lookups also wrap any index with
        // floorMod.
        COLOR_INDEX = builder
                .comment("Índice del color seleccionado de la lista pre-fija (0 a 9)")
                .defineInRange("colorIndex", 0, 0, 9);

        POSITION_MODE = builder
                .comment("Modo de posición de la barra de vuelo")
                .defineEnum("positionMode", BarPositionMode.ABOVE_HOTBAR);

        MANUAL_X = builder
                .comment("Coordenada X manual si el modo es Manual")
                .defineInRange("manualX", 10, 0, 4000);

        MANUAL_Y = builder
                .comment("Coordenada Y manual si el modo es Manual")
                .defineInRange("manualY", 10, 0, 4000);

        // pop closes the section opened by push, so that section holds exactly these four values.
        builder.pop();
        SPEC = builder.build();
    }
}
