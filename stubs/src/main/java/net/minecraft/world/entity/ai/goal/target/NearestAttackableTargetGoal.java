// Stand-in for the host's class net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Targets the nearest entity of the class within the follow range that passes the selector; with
// a random interval n > 0 it looks on about one call in n.
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {

    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    protected final Predicate<LivingEntity> selector;

    /**
     * mustReach is ignored here; Minecraft drops targets the mob cannot path to.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) {
            return false;
        }
        TargetingConditions conditions = TargetingConditions.forCombat().range(getFollowDistance()).selector(selector);
        LivingEntity nearest = null;
        // Minecraft's search box reaches only 4 blocks up and down; this one spans the full follow
        // range.
        for (T candidate : mob.f_19853_.m_45976_(targetType, mob.m_20191_().m_82400_(getFollowDistance()))) {
            if (conditions.test(mob, candidate) && (!mustSee || mob.m_142582_(candidate))
                    && (nearest == null || mob.m_20280_(candidate) < mob.m_20280_(nearest))) {
                nearest = candidate;
            }
        }
        targetMob = nearest;
        return nearest != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(targetMob);
    }
}
