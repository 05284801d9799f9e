/*
 * Makes an LGGEntity follow its owner, either by pathing or by jumping near the owner when far
 * away. It can start once an owner exists, m_5833_ is false, and the squared distance reaches
 * startDistance squared; that owner is cached in owner until stop clears it. While the goal runs,
 * the water path cost is zero and the old cost is restored on stop. At each recalculation the
 * golem either paths to the owner or, from a squared distance of 188, tries up to ten random spots
 * around the owner.
 */
package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * Follow Owner Goal for the golem.
 * Similar to net.minecraft.world.entity.ai.goal.FollowOwnerGoal
 */
public class LGGFollowPlayerGoal extends Goal {

    public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
    /**
     * A teleport candidate is drawn from -3..3 on x and z and from -1..1 on y around the owner's
     * block, and it is rejected when both its x and z gaps to the owner are under 2.
     */
    private static final int MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 2;
    private static final int MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 3;
    private static final int MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 1;
    private final LGGEntity lggEntity;
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;
    private final boolean canFly;

    public LGGFollowPlayerGoal(LGGEntity lggEntity, double pSpeedModifier, float pStartDistance, float pStopDistance, boolean pCanFly) {
        this.lggEntity = lggEntity;
        this.level = lggEntity.f_19853_;
        this.speedModifier = pSpeedModifier;
        this.navigation = lggEntity.m_21573_();
        this.startDistance = pStartDistance;
        this.stopDistance = pStopDistance;
        this.canFly = pCanFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Only ground or flying navigation is accepted; any other kind fails right at
        // construction.
        if (!(lggEntity.m_21573_() instanceof GroundPathNavigation) && !(lggEntity.m_21573_() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        LivingEntity ownerEntity = lggEntity.getOwner();

        if (ownerEntity == null) {
            return false;
        } else if (ownerEntity.m_5833_()) {
            return false;
        } else if (this.lggEntity.m_20280_(ownerEntity) < this.startDistance * this.startDistance) {
            return false;
        } else {
            this.owner = ownerEntity;
            return true;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        // Ends when m_26571_ reports true or the golem is within stopDistance, inclusive: with
        // stopDistance 2, a squared distance of exactly 4 ends it.
        if (this.navigation.m_26571_()) {
            return false;
        } else return !(this.lggEntity.m_20280_(this.owner) <= this.stopDistance * this.stopDistance);
    }

    /**
     * Execute a one-shot task or start executing a continuous task
     */
    public void m_8056_() {
        this.timeToRecalcPath = 0;
        // The saved cost is put back by m_8041_, so every start must be paired with a stop.
        this.oldWaterCost = this.lggEntity.m_21439_(BlockPathTypes.WATER);
        this.lggEntity.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        this.owner = null;
        this.navigation.m_26573_();
        this.lggEntity.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void m_8037_() {
        // Because the counter is decremented first and starts at 0, the first tick acts at once
        // and later ones wait for the m_183277_(10) interval.
        if (--timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            if (!this.lggEntity.m_21523_() && !this.lggEntity.m_20159_()) {
                // 188 is a squared distance, so teleporting begins beyond about 13.7 blocks.
                if (this.lggEntity.m_20280_(owner) >= 188.0) {
                    this.teleportToOwner();
                } else {
                    navigation.m_5624_(owner, speedModifier);
                }

            }
        }
    }

    private void teleportToOwner() {
        BlockPos ownerPos = owner.m_20183_();

        // Returns at the first spot that works; after ten failures the golem stays put until the
        // next recalculation.
        for (int i = 0; i < 10; ++i) {
            int offsetX = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING,
                    MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
            int offsetY = this.randomIntInclusive(-MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING,
                    MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
            int offsetZ = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING,
                    MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);

            boolean teleported = this.maybeTeleportTo(ownerPos.m_123341_() + offsetX, ownerPos.m_123342_() + offsetY,
                    ownerPos.m_123343_() + offsetZ);

            if (teleported) {
                return;
            }
        }
    }

    private boolean maybeTeleportTo(int pX, int pY, int pZ) {
        // Example: owner at x 10.5, z 4.5 and a candidate at x 9, z 6 give gaps of 1.5 and 1.5,
        // both under 2, so the candidate is rejected; one axis with a gap of 2 is enough to accept
        // it.
        if (Math.abs(pX - this.owner.m_20185_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING
                && Math.abs(pZ - this.owner.m_20189_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(pX, pY, pZ))) {
            return false;
        } else {
            // Centres the golem on the block and keeps its current m_146908_ and m_146909_;
            // stopping navigation drops any old path.
            this.lggEntity.m_7678_(pX + 0.5D, pY, pZ + 0.5D, this.lggEntity.m_146908_(), this.lggEntity.m_146909_());
            this.navigation.m_26573_();
            return true;
        }
    }

    @SuppressWarnings("deprecation")
    private boolean canTeleportTo(BlockPos pPos) {
        // The spot must be WALKABLE, a non-flyer must not stand on leaves, and the golem's box,
        // moved by the offset from its own block to the candidate, must pass m_45756_.
        BlockPathTypes nodeType = WalkNodeEvaluator.m_77604_(this.level, pPos.m_122032_());
        if (nodeType != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            BlockState belowState = this.level.m_8055_(pPos.m_7495_());
            if (!this.canFly && belowState.m_60734_() instanceof LeavesBlock) {
                return false;
            } else {
                BlockPos relativePos = pPos.m_121996_(this.lggEntity.m_20183_());
                return this.level.m_45756_(this.lggEntity, this.lggEntity.m_20191_().m_82338_(relativePos));
            }
        }
    }

    /**
     * Example: (-3, 3) gives m_188503_(7) - 3, which is any value from -3 to 3.
     */
    private int randomIntInclusive(int pMin, int pMax) {
        return this.lggEntity.m_217043_().m_188503_(pMax - pMin + 1) + pMin;
    }
}
