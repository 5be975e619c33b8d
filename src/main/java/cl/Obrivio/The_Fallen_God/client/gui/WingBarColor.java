package cl.Obrivio.The_Fallen_God.client.gui;

/**
 * Paleta de colores pre-fijada y personalizada exclusivamente para la barra de vuelo de las alas.
 */
public enum WingBarColor {
    /**
     * Declaration order is the saved colorIndex, so reordering entries changes users' saved
     * colours. The values are plain RGB with no alpha; WingBarOverlay adds the alpha.
     */
    CYAN("Cyan", 0x00FFFF),
    ORANGE("Naranja", 0xFF6600),
    YELLOW("Amarillo", 0xFFFF00),
    WHITE("Blanco", 0xFFFFFF),
    RED("Rojo", 0xFF2222),
    MAGENTA("Magenta", 0xFF00FF),
    GREEN("Verde", 0x00FF00),
    BLUE("Azul", 0x0066FF),
    PURPLE("Morado", 0x800080),
    BLACK("Negro", 0x1A1A1A); // Gris muy oscuro/negro elegante

    private final String name;
    private final int hexColor;

    WingBarColor(String name, int hexColor) {
        this.name = name;
        this.hexColor = hexColor;
    }

    public String getName() {
        return name;
    }

    public int getHexColor() {
        return hexColor;
    }

    public static WingBarColor getByIndex(int index) {
        WingBarColor[] values = values();
        // floorMod wraps any index into range: -1 gives BLACK and 10 gives CYAN.
        int safeIndex = Math.floorMod(index, values.length);
        return values[safeIndex];
    }
}
