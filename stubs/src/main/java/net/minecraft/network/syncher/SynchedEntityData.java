// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * An entity's synced values. Client and server share the entity in-process, so nothing is sent.
 * Every accessor gets an id of its own, so entries defined from outside a class (as mixins do) never
 * collide with the class's own.
 */
public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    /** define: gives the entry its first value; an entry is defined once. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + " on " + entity);
        values.put(key.m_135015_(), value);
    }

    /** get: the value, or null when the entry was never defined. */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) values.get(key.m_135015_());
    }

    /** set: only a defined entry can be set. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException(key + " is not defined on " + entity);
        values.put(key.m_135015_(), value);
    }
}
