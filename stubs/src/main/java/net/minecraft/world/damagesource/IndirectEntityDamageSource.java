// Stand-in for the host's class net.minecraft.world.damagesource.IndirectEntityDamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

// Damage dealt directly by one entity (e.g. a projectile) on behalf of another (its owner).
public class IndirectEntityDamageSource extends EntityDamageSource {

    @Nullable
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity directEntity, @Nullable Entity owner) {
        super(msgId, directEntity);
        this.owner = owner;
    }

    @Nullable
    @Override
    public Entity m_7639_() {
        return owner;
    }
}
