// Stand-in for Minecraft 1.21 net.minecraft.nbt.IntArrayTag: an int array value.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Unlike vanilla's, this is not a CollectionTag of IntTag elements.
 */
public class IntArrayTag implements Tag {
    private int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] getAsIntArray() { return data; }
    public int size() { return data.length; }

    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public Tag copy() { return new IntArrayTag(data.clone()); }
    @Override public String toString() { return "[I;" + String.join(",", Arrays.stream(data).mapToObj(Integer::toString).toList()) + "]"; }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(data, t.data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
