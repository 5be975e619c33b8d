// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.state.properties.Property: name plus possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Unlike Minecraft, there is no equals or hashCode, so properties compare by identity and not by
 * name and class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    public abstract Collection<T> getPossibleValues();
    public abstract String getName(T value);

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + getPossibleValues() + "}"; }
}
