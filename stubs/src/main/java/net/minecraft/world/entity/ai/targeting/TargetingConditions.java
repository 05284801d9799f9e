// Stand-in for the host's class net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

// Whether an attacker may target an entity: alive, not itself, m_6779_ (canAttack), range, selector.
public class TargetingConditions {

    private double range = -1.0D;
    @Nullable
    private Predicate<LivingEntity> selector;

    public static TargetingConditions forCombat() {
        return new TargetingConditions();
    }

    public TargetingConditions range(double pRange) {
        this.range = pRange;
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> pSelector) {
        this.selector = pSelector;
        return this;
    }

    public boolean test(@Nullable LivingEntity pAttacker, LivingEntity pTarget) {
        if (pAttacker == pTarget || !pTarget.m_6084_()) {
            return false;
        }
        if (selector != null && !selector.test(pTarget)) {
            return false;
        }
        if (pAttacker != null) {
            if (!pAttacker.m_6779_(pTarget)) {
                return false;
            }
            // Minecraft scales this range by the target's visibility and also checks allies and
            // line of sight.
            return range < 0.0D || pAttacker.m_20280_(pTarget) <= range * range;
        }
        return true;
    }
}
