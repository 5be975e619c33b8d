package cl.Obrivio.The_Fallen_God.compat;

import net.neoforged.fml.ModList;

/**
 * Provides helper methods to check for the presence of compatible mods.
 */
public final class CompatHelper {

    private CompatHelper() {
        // This is a static utility class and cannot be instantiated.
    }

    /**
     * Checks if the Better Combat mod is loaded.
     * @return true if Better Combat is loaded, false otherwise.
     */
    public static boolean isBetterCombatLoaded() {
        // The id strings must match exactly the ids the mods declare, or these checks return
        // false.
        return ModList.get().isLoaded("bettercombat");
    }

    /**
     * Checks if the Epic Fight Mod is loaded.
     * @return true if Epic Fight is loaded, false otherwise.
     */
    public static boolean isEpicFightLoaded() {
        return ModList.get().isLoaded("epicfight");
    }
}
