// Stand-in for Minecraft 1.21 net.minecraft.network.syncher.EntityDataAccessor: id and serializer of one synced entity field.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
    @Override public boolean equals(Object o) { return this == o || o instanceof EntityDataAccessor<?> a && id == a.id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "<entity data: " + id + ">"; }
}
