package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee attack goal for the golem. It walks to its target at speedModifier and, once the target
 * is in reach, hits it through m_7327_ (which also starts the attack animation), at most once
 * every 20 ticks. A speedModifier of 0 is guard mode: the golem does not move and only hits what
 * is already in reach.
 */
public class LGGMeleeAttackGoal extends Goal {

    /**
     * Reach is twice the golem's 1.4-block width, compared as a square: 2.8 × 2.8 = 7.84.
     */
    private static final double ATTACK_REACH_SQR = 2.8D * 2.8D;
    private static final int ATTACK_INTERVAL = 20;
    private final LGGEntity lggEntity;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    private int timeToRecalcPath;

    public LGGMeleeAttackGoal(LGGEntity lggEntity, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        this.lggEntity = lggEntity;
        this.speedModifier = pSpeedModifier;
        this.followingTargetEvenIfNotSeen = pFollowingTargetEvenIfNotSeen;
        // MOVE and LOOK only; choosing the target is left to goals holding TARGET.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    private boolean isGuarding() {
        // Exact compare: only a speedModifier of exactly 0 is guard mode.
        return this.speedModifier == 0;
    }

    private boolean isInReach(LivingEntity target) {
        return this.lggEntity.m_20280_(target) <= ATTACK_REACH_SQR;
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        LivingEntity target = this.lggEntity.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        // In guard mode only a target already in reach starts the goal.
        return !isGuarding() || isInReach(target);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        LivingEntity target = this.lggEntity.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        } else if (isGuarding()) {
            // A guarding golem cannot close the distance, so the goal ends once the target leaves
            // reach.
            return isInReach(target);
        }
        // Without followingTargetEvenIfNotSeen the goal ends once the current path is done.
        return this.followingTargetEvenIfNotSeen || !this.lggEntity.m_21573_().m_26571_();
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {
        // Zeroed so the first tick already renews the path and can hit a target in reach at once.
        this.ticksUntilNextAttack = 0;
        this.timeToRecalcPath = 0;
        if (!isGuarding()) {
            this.lggEntity.m_21573_().m_5624_(this.lggEntity.m_5448_(), this.speedModifier);
        }
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        // Stops navigation in guard mode too, where this goal started no path.
        this.lggEntity.m_21573_().m_26573_();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void m_8037_() {
        LivingEntity target = this.lggEntity.m_5448_();
        // Guards against a target cleared since the goal was last checked.
        if (target == null) {
            return;
        }
        this.lggEntity.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The path to a moving target is renewed every 10 ticks; a guarding golem never moves.
        if (!isGuarding() && --this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.lggEntity.m_21573_().m_5624_(target, this.speedModifier);
        }
        // Clamped at 0, so the golem stays ready while out of reach and hits on the first tick in
        // reach.
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (this.ticksUntilNextAttack == 0 && isInReach(target)) {
            this.ticksUntilNextAttack = this.m_183277_(ATTACK_INTERVAL);
            this.lggEntity.m_7327_(target);
        }
    }
}
