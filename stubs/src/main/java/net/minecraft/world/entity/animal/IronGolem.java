// Stand-in for the host's class net.minecraft.world.entity.animal.IronGolem.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class IronGolem extends AbstractGolem implements NeutralMob {
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public boolean m_28876_() {
        return playerCreated;
    }

    /**
     * Empty here, so anger time is unchanged; Minecraft sets a random 20 to 39 second timer.
     */
    @Override
    public void m_6825_() {
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Override
    public int m_6784_() {
        return remainingPersistentAngerTime;
    }

    @Override
    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public UUID m_6120_() {
        return persistentAngerTarget;
    }
}
