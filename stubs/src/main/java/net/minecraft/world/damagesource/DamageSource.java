// Stand-in for the host's class net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// A kind of damage: its id (msgId), the entities behind it and its flags.
public class DamageSource {

    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");

    private final String msgId;
    private boolean bypassArmor;
    private boolean magic;
    private boolean projectile;
    private boolean fire;
    private boolean explosion;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    public static DamageSource m_19370_(LivingEntity pMob) {
        return new EntityDamageSource("mob", pMob);
    }

    public static DamageSource m_19340_(Entity pSource, @Nullable Entity pIndirectEntity) {
        DamageSource source = new IndirectEntityDamageSource("indirectMagic", pSource, pIndirectEntity);
        source.bypassArmor = true;
        source.magic = true;
        return source;
    }

    public String m_19385_() {
        return msgId;
    }

    // The entity responsible for the damage.
    @Nullable
    public Entity m_7639_() {
        return null;
    }

    // The entity that dealt the damage directly.
    @Nullable
    public Entity m_7640_() {
        return m_7639_();
    }

    public DamageSource m_19375_() {
        explosion = true;
        return this;
    }

    public DamageSource m_19380_() {
        projectile = true;
        return this;
    }

    public DamageSource m_19383_() {
        fire = true;
        return this;
    }

    public boolean isBypassArmor() {
        return bypassArmor;
    }

    public boolean isMagic() {
        return magic;
    }

    public boolean isProjectile() {
        return projectile;
    }

    public boolean m_19384_() {
        return fire;
    }

    public boolean isExplosion() {
        return explosion;
    }
}
