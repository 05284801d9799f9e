// Stand-in for the host's class net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

// The stand-in turns nothing and keeps nothing of where the mob was asked to look.
public class LookControl {

    public void m_24960_(Entity pEntity, float pDeltaYaw, float pDeltaPitch) {
    }
}
