// Stand-in for the host's class net.minecraft.world.entity.NeutralMob.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public interface NeutralMob {
    void m_6825_();

    void m_7870_(int time);

    int m_6784_();

    void m_6925_(UUID target);

    UUID m_6120_();

    LivingEntity m_5448_();

    void m_6710_(LivingEntity target);

    boolean m_6779_(LivingEntity target);

    // Angry at the persistent anger target.
    default boolean m_21674_(LivingEntity target) {
        return m_6779_(target) && target.m_20148_().equals(m_6120_());
    }

    // Counts the anger time down; at zero the anger and its target are dropped.
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        if (updateAnger && m_6784_() > 0) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) {
                m_6925_(null);
                m_6710_(null);
            }
        }
    }
}
