package cl.Obrivio.The_Fallen_God.attachment;

/**
 * Registered without a serializer, so these fields are never written to save data.
 */
public class WingFlightData {

    /** Indica si el jugador está planeando */
    public boolean isGliding = false;

    /** Indica si el jugador está volando con las alas de mod */
    public boolean isFlying = false;

    /** Ticks de vuelo acumulados */
    public int currentFlightTicks = 0;

    /** Máximo de ticks de vuelo según el ala equipada (0 = sin alas) */
    public int maxFlightTicks = 0;

    /** Helper: ¿tiene el jugador un ala de mod equipada? */
    public boolean hasWingsEquipped() {
        // maxFlightTicks doubles as the equipped flag, so any positive value counts as having
        // wings.
        return maxFlightTicks > 0;
    }
}
