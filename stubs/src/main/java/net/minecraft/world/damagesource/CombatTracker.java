// Stand-in for the host's class net.minecraft.world.damagesource.CombatTracker.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    // The death message key of the last damage taken, "death.attack.<msgId>".
    public Component m_19293_() {
        DamageSource last = mob.m_21225_();
        // The host also passes entity names.
        return Component.m_237115_("death.attack." + (last != null ? last.m_19385_() : "generic"));
    }
}
