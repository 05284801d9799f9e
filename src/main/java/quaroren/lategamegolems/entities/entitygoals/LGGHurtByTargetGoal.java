package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Retaliation goal: the golem targets the living entity behind the last damage it took. Each hit
 * is answered once, so the goal starts again only after a newer one, and it keeps the target while
 * it can still be attacked within the follow range.
 */
public class LGGHurtByTargetGoal extends Goal {

    private final LGGEntity lggEntity;
    /**
     * The last damage already answered; any other last damage is a new hit.
     */
    private DamageSource answeredDamage;

    public LGGHurtByTargetGoal(LGGEntity lggEntity) {
        this.lggEntity = lggEntity;
        // Only the TARGET flag, so this goal does not block goals holding MOVE or LOOK.
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    // The living entity responsible for a damage, e.g. a projectile's shooter; null for others.
    private static LivingEntity attackerOf(DamageSource damage) {
        Entity attacker = damage == null ? null : damage.m_7639_();
        return attacker instanceof LivingEntity ? (LivingEntity) attacker : null;
    }

    // Players are answered only while the config lets golems be angry at them.
    private boolean canRetaliateAgainst(LivingEntity attacker) {
        return attacker != null && attacker != this.lggEntity && attacker.m_6084_() && this.lggEntity.m_6779_(attacker)
                && (!(attacker instanceof Player) || LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get());
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        DamageSource lastDamage = this.lggEntity.m_21225_();
        // Compared by identity: only a DamageSource object other than the one already answered
        // counts as a new hit.
        return lastDamage != null && lastDamage != this.answeredDamage && canRetaliateAgainst(attackerOf(lastDamage));
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        LivingEntity target = this.lggEntity.m_5448_();
        double followRange = this.lggEntity.m_21133_(Attributes.f_22277_);
        // A null target fails canRetaliateAgainst first, so the distance is never taken; a follow
        // range of 16 allows a squared distance up to 256.
        return canRetaliateAgainst(target) && this.lggEntity.m_20280_(target) <= followRange * followRange;
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {
        // Recorded before the target is set, so m_8036_ stays false for this same hit.
        this.answeredDamage = this.lggEntity.m_21225_();
        this.lggEntity.m_6710_(attackerOf(this.answeredDamage));
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        // Clears whatever target the golem holds, even one that another goal set.
        this.lggEntity.m_6710_(null);
    }
}
