// Stand-in for the host's class net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, EntityDataAccessor<?>> accessors = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    // Each accessor gets its own id.
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        // The class argument is ignored, and ids come from one counter shared by all entity
        // classes; the host numbers ids per entity class, continuing from its parent class's ids.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Data id " + key.m_135015_() + " is defined twice");
        }
        values.put(key.m_135015_(), value);
        accessors.put(key.m_135015_(), key);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Data id " + key.m_135015_() + " was never defined for " + entity.getClass().getSimpleName());
        }
        return (T) values.get(key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        T old = m_135370_(key);
        if (!Objects.equals(old, value)) {
            // No dirty flag is kept for sending, unlike the host.
            values.put(key.m_135015_(), value);
            entity.m_7350_(key);
        }
    }

    // What the host's entity data packet does to a client's copy: each value the server holds is
    // set here (stacks arrive as copies).
    @SuppressWarnings("unchecked")
    public void assignValues(SynchedEntityData server) {
        server.accessors.forEach((id, key) -> {
            Object value = server.values.get(id);
            m_135381_((EntityDataAccessor<Object>) key, value instanceof ItemStack stack ? stack.m_41777_() : value);
        });
    }
}
