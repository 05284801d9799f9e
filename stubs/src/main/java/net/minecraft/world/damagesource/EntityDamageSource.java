// Stand-in for the host's class net.minecraft.world.damagesource.EntityDamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {

    @Nullable
    private final Entity entity;

    public EntityDamageSource(String msgId, @Nullable Entity entity) {
        super(msgId);
        this.entity = entity;
    }

    @Nullable
    @Override
    public Entity m_7639_() {
        return entity;
    }
}
