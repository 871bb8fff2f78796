// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        Class<?> type = owner;
        while (!NEXT_IDS.containsKey(type) && type != Entity.class) {
            type = type.getSuperclass();
        }
        // Ids start at 0 with no cap here; Minecraft's Entity defines ids of its own first, and
        // ids above 254 throw.
        int id = NEXT_IDS.getOrDefault(type, 0);
        NEXT_IDS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
}
