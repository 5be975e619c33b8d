/*
 * Holds a player's PvP toggle and team colour, and saves them as a boolean and the team's enum
 * ordinal. Loading range-checks that ordinal and falls back to NONE, so a bad stored value never
 * throws.
 */
package cl.Obrivio.The_Fallen_God.attachment;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class PlayerPvPData {

    /**
     * Each constant pairs a 0xRRGGBB colour with a display name; saves store the ordinal, so
     * reordering or inserting constants changes which team old data maps to.
     */
    public enum TeamColor {
        NONE(0x888888, "Sin Equipo"),
        RED(0xFF5555, "Rojo"),
        GREEN(0x55FF55, "Verde"),
        BLUE(0x5555FF, "Azul"),
        PURPLE(0xAA00AA, "Morado"),
        YELLOW(0xFFFF55, "Amarillo"),
        WHITE(0xFFFFFF, "Blanco");

        private final int hex;
        private final String name;

        TeamColor(int hex, String name) {
            this.hex = hex;
            this.name = name;
        }

        public int getHex() { return hex; }
        public String getName() { return name; }
    }

    public boolean pvpEnabled = false;
    public TeamColor team = TeamColor.NONE;

    // ==== NBT
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("PvPEnabled", pvpEnabled);
        // Stored by position in the enum, e.g. GREEN is written as 2.
        tag.putInt("Team", team.ordinal());
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        pvpEnabled = tag.getBoolean("PvPEnabled");

        // A missing key reads as 0, which is NONE; values such as -1 or 7 fail the bounds check
        // and also become NONE.
        int teamOrdinal = tag.getInt("Team");
        if (teamOrdinal >= 0 && teamOrdinal < TeamColor.values().length) {
            team = TeamColor.values()[teamOrdinal];
        } else {
            team = TeamColor.NONE;
        }
    }
}
