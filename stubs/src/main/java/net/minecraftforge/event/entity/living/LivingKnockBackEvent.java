// Stand-in for the host's class net.minecraftforge.event.entity.living.LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Posted on MinecraftForge.EVENT_BUS before knockback is applied; the strength is read back. */
public class LivingKnockBackEvent extends LivingEvent {
    /**
     * Forge's also carries the knockback ratios and can be canceled.
     */
    private float strength;

    public LivingKnockBackEvent(LivingEntity target, float strength) {
        super(target);
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}
