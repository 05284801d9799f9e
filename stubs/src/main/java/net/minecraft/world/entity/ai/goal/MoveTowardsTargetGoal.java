// Stand-in for the host's class net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Sends the mob's navigation to its target while the target is within the given distance.
public class MoveTowardsTargetGoal extends Goal {

    private final PathfinderMob mob;
    private final double speedModifier;
    private final float within;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.within = within;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20280_(target) <= (double) (within * within);
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && m_8036_();
    }

    @Override
    public void m_8056_() {
        // Minecraft heads for a random spot toward the target; this stub paths to the target
        // itself.
        mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
