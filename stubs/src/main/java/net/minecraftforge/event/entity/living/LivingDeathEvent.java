// Stand-in for the host's class net.minecraftforge.event.entity.living.LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Posted on MinecraftForge.EVENT_BUS when a living entity dies. */
public class LivingDeathEvent extends LivingEvent {

    /**
     * Carries no damage source and cannot be canceled, unlike Forge's.
     */
    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
