// Stand-in for the host's class net.minecraftforge.event.entity.EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

/** Fills the map it is given with each entity type's attribute set. */
public class EntityAttributeCreationEvent extends Event {
    // Every supplier put, for LivingEntity's constructor (getSupplier).
    private static final Map<EntityType<?>, AttributeSupplier> ALL = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    /**
     * No duplicate check here; Forge throws for a type that already has default attributes.
     */
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        this.map.put(entity, map);
        ALL.put(entity, map);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        return ALL.get(type);
    }
}
