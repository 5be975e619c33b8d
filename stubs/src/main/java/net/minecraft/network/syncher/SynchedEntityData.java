// Stand-in for Minecraft 1.21 net.minecraft.network.syncher.SynchedEntityData: an entity's synced fields by accessor id (plain values).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
    private static final int MAX_ID_VALUE = 254;

    private final SyncedDataHolder entity;
    private final DataItem<?>[] itemsById;

    SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }

    /** Next free id for the class: one past the highest id of the class or its nearest superclass with ids. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ID_REGISTRY.containsKey(clazz)) {
            id = ID_REGISTRY.get(clazz) + 1;
        } else {
            int last = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (ID_REGISTRY.containsKey(c)) {
                    last = ID_REGISTRY.get(c);
                    break;
                }
            }
            id = last + 1;
        }
        if (id > MAX_ID_VALUE) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
        ID_REGISTRY.put(clazz, id);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<T> item = key.id() < itemsById.length ? (DataItem<T>) itemsById[key.id()] : null;
        if (item == null) throw new IllegalStateException("Data value " + key.id() + " was not defined for " + entity.getClass().getName());
        return item;
    }

    public <T> T get(EntityDataAccessor<T> key) { return getItem(key).getValue(); }

    public <T> void set(EntityDataAccessor<T> key, T value) { set(key, value, false); }

    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = getItem(key);
        if (force || !Objects.equals(value, item.getValue())) {
            item.setValue(value);
            // No dirty flag is raised here, unlike Minecraft, which marks the item and the whole
            // data dirty so the change is sent on the next sync.
            entity.onSyncedDataUpdated(key);
        }
    }

    public static class DataItem<T> {
        private T value;

        /**
         * The accessor is dropped here, while Minecraft's item keeps it together with the initial
         * value and a dirty flag.
         */
        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.value = value;
        }

        public void setValue(T value) { this.value = value; }
        public T getValue() { return value; }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final DataItem<?>[] itemsById = new DataItem<?>[MAX_ID_VALUE + 1];

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            int id = accessor.id();
            if (itemsById[id] != null) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            itemsById[id] = new DataItem<>(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(entity, itemsById);
        }
    }
}
