// Stand-in for the host's class net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

// The stand-in turns nothing; it records what the mob was last asked to look at.
public class LookControl {
    public Entity target;

    public void m_24960_(Entity pEntity, float pDeltaYaw, float pDeltaPitch) {
        this.target = pEntity;
    }
}
