// Stand-in for the host's class net.minecraft.world.entity.AreaEffectCloud.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

// Keeps its settings; grows by radiusPerTick and is discarded after waitTime + duration ticks.
public class AreaEffectCloud extends Entity {
    private static final EntityType<AreaEffectCloud> TYPE =
            EntityType.Builder.<AreaEffectCloud>m_20710_(MobCategory.MISC).m_20712_("area_effect_cloud");
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private ParticleOptions particle;
    private float radius;
    private float radiusPerTick;
    private int waitTime = 20;
    private int duration = 600;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(TYPE, level);
        m_6034_(x, y, z);
    }

    /**
     * Only grows and ages out here; the host also applies effects to nearby living entities and
     * removes clouds whose radius drops below 0.5.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= waitTime + duration) {
            m_146870_();
        } else if (f_19797_ >= waitTime) {
            radius += radiusPerTick;
        }
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    public void m_19724_(ParticleOptions particle) {
        this.particle = particle;
    }

    public ParticleOptions getParticle() {
        return particle;
    }

    public float m_19743_() {
        return radius;
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    /**
     * Ignored here; the host shrinks the radius after each use.
     */
    public void m_19732_(float radiusOnUse) {
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    public int m_19748_() {
        return duration;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }
}
