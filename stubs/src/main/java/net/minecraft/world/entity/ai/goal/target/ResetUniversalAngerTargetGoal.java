// Stand-in for the host's class net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

// Only acts under universal anger, which the stand-in's levels don't have: it never starts.
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
