// Stand-in for the host's class net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// A kind of damage: its id (msgId; the host's own kinds are named by their field or factory here), the entities behind it and its fire flag.
public class DamageSource {

    public static final DamageSource f_19306_ = new DamageSource("f_19306_");

    private final String msgId;
    private boolean fire;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public static DamageSource m_19370_(LivingEntity pMob) {
        return new EntityDamageSource("m_19370_", pMob);
    }

    public static DamageSource m_19340_(Entity pSource, @Nullable Entity pIndirectEntity) {
        return new IndirectEntityDamageSource("m_19340_", pSource, pIndirectEntity);
    }

    public String m_19385_() {
        return msgId;
    }

    // The entity responsible for the damage.
    @Nullable
    public Entity m_7639_() {
        return null;
    }

    public DamageSource m_19375_() {
        return this;
    }

    public DamageSource m_19380_() {
        return this;
    }

    public DamageSource m_19383_() {
        fire = true;
        return this;
    }

    public boolean m_19384_() {
        return fire;
    }
}
