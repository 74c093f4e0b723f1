// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * The owner is ignored and no numeric id is assigned, so each call just makes a distinct key;
     * Minecraft numbers ids per entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

    public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public <T> void define(EntityDataAccessor<T> accessor, T defaultValue) { data.set(accessor, defaultValue); }

        public SynchedEntityData build() { return data; }
    }
}
