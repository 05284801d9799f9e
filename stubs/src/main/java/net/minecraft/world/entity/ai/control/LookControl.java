// Stand-in for the host's class net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

// Records where the mob was asked to look; it turns nothing.
public class LookControl {

    protected final Mob mob;
    @Nullable
    private Entity lookAtEntity;
    private float yMaxRotSpeed;
    private float xMaxRotAngle;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity pEntity, float pDeltaYaw, float pDeltaPitch) {
        this.lookAtEntity = pEntity;
        this.yMaxRotSpeed = pDeltaYaw;
        this.xMaxRotAngle = pDeltaPitch;
    }

    @Nullable
    public Entity getLookAtEntity() {
        return lookAtEntity;
    }

    public float getYMaxRotSpeed() {
        return yMaxRotSpeed;
    }

    public float getXMaxRotAngle() {
        return xMaxRotAngle;
    }
}
