// Stand-in for the host's class net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

// Strolls between village spots; the stand-in's levels have no villages, so it never starts.
public class GolemRandomStrollInVillageGoal extends Goal {

    protected final PathfinderMob mob;
    protected final double speedModifier;

    public GolemRandomStrollInVillageGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
