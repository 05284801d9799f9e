// Stand-in for the host's class net.minecraft.world.entity.NeutralMob.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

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
        // Anger at all players is not checked here, unlike the real method.
        return m_6779_(target) && target.m_20148_().equals(m_6120_());
    }

    // A new target becomes the anger target and starts the anger time. The time counts down
    // unless a player is targeted with updateAnger on; at zero the anger and its target are dropped.
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        if (target != null && !target.m_20148_().equals(m_6120_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        if (m_6784_() > 0 && (target == null || !(target instanceof Player) || !updateAnger)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) {
                m_6925_(null);
                m_6710_(null);
            }
        }
    }
}
