// Stand-in for Minecraft's synced entity data: values by id, ids numbered on from the superclass's.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = NEXT_IDS.getOrDefault(owner, inheritedCount(owner));
        NEXT_IDS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static int inheritedCount(Class<?> owner) {
        for (Class<?> type = owner.getSuperclass(); type != null; type = type.getSuperclass()) {
            if (NEXT_IDS.containsKey(type)) {
                return NEXT_IDS.get(type);
            }
        }
        return 0;
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) {
            throw new IllegalArgumentException("Unknown data id " + key.id());
        }
        return (T) values.get(key.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.id(), value);
    }
}
