// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

/**
 * An entity's synced values. Client and server share the entity in-process, so nothing is sent.
 * Every accessor gets an id of its own, so entries defined from outside a class (as mixins do) never
 * collide with the class's own.
 */
public class SynchedEntityData {
    private static int nextId;
    /** The class that defined each accessor id (the caller of defineId). */
    private static final Map<Integer, Class<?>> DEFINERS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        DEFINERS.put(nextId, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    /**
     * For the console: the entries that classes outside the entity's own hierarchy (a mod) defined on
     * it, by the name of the static field holding their accessor, less any DATA_ prefix, in lower case.
     */
    public Map<String, Object> addedValues() {
        Map<String, Object> added = new TreeMap<>();
        values.forEach((id, value) -> {
            Class<?> definer = DEFINERS.get(id);
            if (definer == null || definer.isInstance(entity)) return;
            for (Field field : definer.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof EntityDataAccessor<?> a && a.m_135015_() == id) {
                        added.put(field.getName().replaceFirst("^DATA_", "").toLowerCase(), value);
                    }
                } catch (ReflectiveOperationException | RuntimeException skip) {
                }
            }
        });
        return added;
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
