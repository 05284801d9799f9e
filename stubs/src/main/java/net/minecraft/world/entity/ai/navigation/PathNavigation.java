// Stand-in for the host's class net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Records the target the mob is sent to; there is no pathfinding, so the mob is not moved.
public abstract class PathNavigation {

    protected final Mob mob;
    protected final Level level;
    @Nullable
    private Entity targetEntity;
    @Nullable
    private Vec3 targetPos;
    private boolean inProgress;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Always true here; Minecraft gives false when no path is found.
     */
    public boolean m_5624_(Entity pEntity, double pSpeed) {
        this.targetEntity = pEntity;
        this.targetPos = null;
        this.inProgress = true;
        return true;
    }

    public boolean m_26519_(double pX, double pY, double pZ, double pSpeed) {
        this.targetEntity = null;
        this.targetPos = new Vec3(pX, pY, pZ);
        this.inProgress = true;
        return true;
    }

    public void m_26573_() {
        this.targetEntity = null;
        this.targetPos = null;
        this.inProgress = false;
    }

    /**
     * False until m_26573_ here; Minecraft's is done once the path ends.
     */
    public boolean m_26571_() {
        return !inProgress;
    }

    @Nullable
    public Entity getTargetEntity() {
        return targetEntity;
    }

    @Nullable
    public Vec3 getTargetPos() {
        return targetPos;
    }
}
