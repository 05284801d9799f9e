// Stand-in for the host's class net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    public boolean m_6767_() {
        return true;
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> pFlags) {
        flags.clear();
        flags.addAll(pFlags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    // The stand-in's selector updates every goal each tick, so delays are not scaled.
    protected int m_183277_(int pTicks) {
        return pTicks;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
