// Stand-in for Minecraft 1.21 net.minecraft.nbt.NbtUtils: UUID <-> int-array tag.
package net.minecraft.nbt;

import java.util.UUID;
import net.minecraft.core.UUIDUtil;

public final class NbtUtils {
    private NbtUtils() { }

    public static IntArrayTag createUUID(UUID uuid) {
        return new IntArrayTag(UUIDUtil.uuidToIntArray(uuid));
    }

    public static UUID loadUUID(Tag tag) {
        // A null tag throws IllegalArgumentException here; Minecraft's version fails with
        // NullPointerException.
        if (tag == null || tag.getId() != Tag.TAG_INT_ARRAY) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type int array, but found " + tag + ".");
        }
        int[] data = ((IntArrayTag) tag).getAsIntArray();
        if (data.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + data.length + ".");
        return UUIDUtil.uuidFromIntArray(data);
    }
}
