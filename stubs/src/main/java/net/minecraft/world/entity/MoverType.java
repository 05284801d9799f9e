// Stand-in for the host's class net.minecraft.world.entity.MoverType.
package net.minecraft.world.entity;

public enum MoverType {
    /**
     * Only SELF here; the real enum has more mover types.
     */
    SELF
}
