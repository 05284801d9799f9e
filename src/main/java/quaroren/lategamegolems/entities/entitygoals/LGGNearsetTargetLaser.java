package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Nearest-target goal of the special weapons. It takes the arguments of the nearest attackable
 * target goal, but its reach is the laser's 80 blocks, which also covers the flamer (10 blocks) and
 * the minigun (about 65 blocks). With randomInterval n > 0 it looks on about one call in n.
 */
public class LGGNearsetTargetLaser<T extends LivingEntity> extends Goal {

    /**
     * 80 blocks, the laser's range; compared as the square 6400.
     */
    private static final double REACH = 80.0D;
    private final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final boolean mustSee;
    private final Predicate<LivingEntity> targetSelector;
    private LivingEntity target;

    /**
     * pMustReach is taken for the same call shape as the nearest attackable target goal; whether a
     * path reaches the target is not checked.
     */
    public LGGNearsetTargetLaser(Mob mob, Class<T> pTargetType, int pRandomInterval, boolean pMustSee, boolean pMustReach,
            Predicate<LivingEntity> pTargetSelector) {
        this.mob = mob;
        this.targetType = pTargetType;
        this.randomInterval = pRandomInterval;
        this.mustSee = pMustSee;
        this.targetSelector = pTargetSelector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /**
     * A target is kept while it is alive, in reach, attackable and (with mustSee) in sight; the
     * selector is checked only when a new target is chosen.
     */
    private boolean canKeepTarget(LivingEntity candidate) {
        return candidate != null && candidate != this.mob && candidate.m_6084_() && this.mob.m_20280_(candidate) <= REACH * REACH
                && this.mob.m_6779_(candidate) && (!this.mustSee || this.mob.m_142582_(candidate));
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        // A randomInterval of 10 runs the search on about one call in 10; 0 or a negative value
        // searches on every call.
        if (this.randomInterval > 0 && this.mob.m_217043_().m_188503_(this.randomInterval) != 0) {
            return false;
        }
        // Cleared first, so a failed search leaves no earlier candidate for m_8056_.
        this.target = null;
        // The box grows 80 blocks on each side, so its corners lie beyond 80; canKeepTarget trims
        // candidates to the 80-block sphere.
        for (T candidate : this.mob.f_19853_.m_45976_(this.targetType, this.mob.m_20191_().m_82400_(REACH))) {
            // Only a strictly closer candidate replaces the current one, so at equal distance the
            // earlier one in list order wins.
            if ((this.targetSelector == null || this.targetSelector.test(candidate)) && canKeepTarget(candidate)
                    && (this.target == null || this.mob.m_20280_(candidate) < this.mob.m_20280_(this.target))) {
                this.target = candidate;
            }
        }
        return this.target != null;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        // Checks the mob's current target, not the stored one, so a target set elsewhere is held
        // to the same rules.
        return canKeepTarget(this.mob.m_5448_());
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {
        this.mob.m_6710_(this.target);
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        this.mob.m_6710_(null);
        this.target = null;
    }
}
