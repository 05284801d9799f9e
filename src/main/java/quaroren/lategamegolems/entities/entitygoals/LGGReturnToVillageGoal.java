package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Return-to-village goal for the golem. The golem's village is taken as the spot where the goal
 * first runs, usually where the golem was made or spawned. Once the golem has strayed more than 32
 * blocks from it, with no target and no follower chip, it walks back until within 8 blocks.
 */
public class LGGReturnToVillageGoal extends Goal {

    private static final double STRAYED_DISTANCE = 32.0D;
    private static final double HOME_DISTANCE = 8.0D;
    private final LGGEntity lggEntity;
    private final double speedModifier;
    private boolean hasVillage;
    private double villageX;
    private double villageY;
    private double villageZ;

    public LGGReturnToVillageGoal(LGGEntity lggEntity, double pSpeedModifier) {
        this.lggEntity = lggEntity;
        this.speedModifier = pSpeedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    // Squared distance from the golem to its village spot, e.g. 1024 at 32 blocks.
    private double distanceToVillageSqr() {
        double dx = this.lggEntity.m_20185_() - this.villageX;
        double dy = this.lggEntity.m_20186_() - this.villageY;
        double dz = this.lggEntity.m_20189_() - this.villageZ;
        // Height counts as well, so a golem 33 blocks below its spot has strayed too.
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        // The spot lives only in this goal's fields, so each new goal instance records it afresh
        // on its first call, and that call never starts the goal.
        if (!this.hasVillage) {
            // The first call only records the village spot.
            this.villageX = this.lggEntity.m_20185_();
            this.villageY = this.lggEntity.m_20186_();
            this.villageZ = this.lggEntity.m_20189_();
            this.hasVillage = true;
            return false;
        }
        // A fighting golem, or one following its owner, is not pulled back.
        if (this.lggEntity.m_5448_() != null || this.lggEntity.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
            return false;
        }
        // 32 blocks compares as 1024; a golem exactly 32 blocks away has not strayed.
        return distanceToVillageSqr() > STRAYED_DISTANCE * STRAYED_DISTANCE;
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        // Ends within 8 blocks (64 squared), once a target appears, or once m_26571_ reports the
        // path done; the gap up to 32 keeps the goal from restarting right after.
        return this.lggEntity.m_5448_() == null && !this.lggEntity.m_21573_().m_26571_()
                && distanceToVillageSqr() > HOME_DISTANCE * HOME_DISTANCE;
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {
        this.lggEntity.m_21573_().m_26519_(this.villageX, this.villageY, this.villageZ, this.speedModifier);
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        this.lggEntity.m_21573_().m_26573_();
    }
}
