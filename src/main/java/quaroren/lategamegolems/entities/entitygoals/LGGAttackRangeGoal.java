/*
 * Laser attack goal for an LGGEntity. It runs while the golem has a target that passes m_6084_,
 * the laser cooldown is zero, and the squared distance is under 6400 (80 blocks). On start it
 * picks one or two lasers, resets attackTime to -10, faces the target and stops navigation. Each
 * tick on which m_142582_ accepts the target raises attackTime, which drives a fixed sequence of
 * target marking, sounds and damage. A kill or reaching getAttackDuration sets a random cooldown
 * and clears the target.
 */
package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;
import java.util.Random;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LGGAttackRangeGoal extends Goal {

    private final LGGEntity lggEntity;
    private int attackTime;
    private int lasers = 1;

    public LGGAttackRangeGoal(LGGEntity entity) {

        this.lggEntity = entity;
        m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
    }


    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        LivingEntity target = lggEntity.m_5448_();
        return target != null && lggEntity.getLaserCooldown() == 0 && target.m_6084_() && lggEntity.m_20280_(lggEntity.m_5448_()) < 6400;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        return this.m_8036_();
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {

        // lasers is 2 only when both special weapon slots hold LGG_LASER, and 1 otherwise. Because
        // attackTime starts at -10, tick 15 comes after 25 ticks in which m_142582_ accepts the
        // target.
        lasers = 1;
        if (lggEntity.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_LASER.get())
                && lggEntity.getItem(LGGEntity.SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_LASER.get())) {
            lasers = 2;
        }
        this.attackTime = -10;

        LivingEntity target = lggEntity.m_5448_();
        if (target != null) {
            this.lggEntity.m_21563_().m_24960_(target, 180.0F, 90.0F);
            lggEntity.f_20884_ = lggEntity.f_20886_;
            lggEntity.f_20883_ = lggEntity.f_20885_;
        }

        this.lggEntity.m_21573_().m_26573_();
        this.lggEntity.f_19812_ = true;
    }


    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        // Clearing the target makes m_8036_ fail, and m_8045_ reuses that check, so the goal
        // stops.
        this.lggEntity.setActiveAttackTarget(0);
        this.lggEntity.m_6710_(null);
    }

    public boolean m_6767_() {
        return false;
    }

    public boolean m_183429_() {
        return true;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void m_8037_() {

        this.lggEntity.m_21573_().m_26573_();

        LivingEntity target = this.lggEntity.m_5448_();
        if (target != null) {
            this.lggEntity.m_21563_().m_24960_(target, 180.0F, 90.0F);
            lggEntity.f_20884_ = lggEntity.f_20886_;
            lggEntity.f_20883_ = lggEntity.f_20885_;

            if (this.lggEntity.m_142582_(target)) {
                ++this.attackTime;

                // Trace for one laser: at 15 the target id is published, at 16 the sounds play,
                // and at 17 the lasers == 2 test fails and falls through to damage, so hits start
                // at 17. With two lasers, 17 plays the second sound and hits start at 18.
                if (this.attackTime == 15) {
                    this.lggEntity.setActiveAttackTarget(target.m_19879_());
                } else if (this.attackTime == 16) {
                    Random rand = new Random();
                    float randomA = rand.nextFloat();
                    float randomB = rand.nextFloat();
                    // Volume is 1.5 plus up to 0.1, or 15 plus up to 0.1 for the echo; pitch is
                    // 0.95 + 0.3 × (randomB − randomA), which lies between 0.65 and 1.25.
                    this.lggEntity.m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5F + (randomA * 0.1F), 0.95F + ((randomB - randomA) * 0.3f));
                    this.lggEntity.m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15F + (randomA * 0.1F), 0.95F + ((randomB - randomA) * 0.3f));
                } else if (this.attackTime == 17 && lasers == 2) {
                    Random rand = new Random();
                    float randomA = rand.nextFloat();
                    float randomB = rand.nextFloat();
                    this.lggEntity.m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5F + (randomA * 0.1F), 0.95F + ((randomA - randomB) * 0.3f));
                    this.lggEntity.m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15F + (randomA * 0.1F), 0.95F + ((randomB - randomA) * 0.3f));
                } else if (this.attackTime >= 15 && this.attackTime <= this.lggEntity.getAttackDuration()) {

                    // One laser deals 4.4 per tick and two deal 8.8. The target's invulnerable
                    // time is set to zero for this hit and restored straight after, so each tick's
                    // hit still counts.
                    float damage = 4.4F * lasers;
                    int savedInvulnerableTime = target.f_19802_;
                    target.f_19802_ = 0;
                    target.m_6469_(DamageSource.f_19306_, damage);
                    target.f_19802_ = savedInvulnerableTime;

                    if (!target.m_6084_()) {
                        m_8041_();
                        // m_188503_(40) gives a cooldown from 0 to 39, as randomIntInclusive in
                        // LGGFollowPlayerGoal relies on.
                        this.lggEntity.setLaserCoolDown(lggEntity.m_217043_().m_188503_(40));
                    }

                }
                // Reaching getAttackDuration ends the burst with a new cooldown even if the target
                // is still alive.
                if (this.attackTime == this.lggEntity.getAttackDuration()) {
                    this.lggEntity.setLaserCoolDown(lggEntity.m_217043_().m_188503_(40));
                    m_8041_();
                }

            } else {
                // When m_142582_ rejects the target, it is dropped, which ends the goal at its
                // next check.
                this.lggEntity.m_6710_(null);
            }
        }
    }
}
