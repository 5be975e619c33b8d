// Stand-in for Minecraft 1.21 net.minecraft.core.HolderSet: an ordered set of holders (direct lists only).
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/**
 * Lacks the game's contains, stream and unwrap methods.
 */
public interface HolderSet<T> extends Iterable<Holder<T>> {
    int size();
    Holder<T> get(int index);

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    final class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        Direct(List<Holder<T>> contents) { this.contents = contents; }

        @Override public int size() { return contents.size(); }
        @Override public Holder<T> get(int index) { return contents.get(index); }
        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
        @Override public String toString() { return "DirectSet" + contents; }
    }
}
