// Stand-in for the host's class net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

// Only acts under universal anger, which the stand-in's levels don't have: it never starts.
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {

    private final T mob;
    private final boolean alertOthersOfSameType;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
        this.alertOthersOfSameType = alertOthersOfSameType;
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
