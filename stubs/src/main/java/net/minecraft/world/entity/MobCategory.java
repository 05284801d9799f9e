// Stand-in for the host's class net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only these constants here; the real enum has more categories.
     */
    CREATURE, MISC
}
