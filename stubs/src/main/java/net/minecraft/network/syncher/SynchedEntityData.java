// Stand-in for Minecraft's SynchedEntityData: an entity's values by accessor, each defined once before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Ignores the owner and numbers ids from one counter shared by all classes; the game numbers
     * them per class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.putIfAbsent(accessor.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) {
            throw new IllegalArgumentException("Unknown data id " + accessor.id());
        }
        return (T) values.get(accessor.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_135370_(accessor);
        values.put(accessor.id(), value);
    }
}
