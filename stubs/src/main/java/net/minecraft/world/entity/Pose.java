// Stand-in for the host's class net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * Only these poses here; the real enum has more.
     */
    STANDING, CROUCHING
}
