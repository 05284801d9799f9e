// Stand-in for the host's class net.minecraft.world.entity.EquipmentSlot.
package net.minecraft.world.entity;

/**
 * Only MAINHAND here; the real enum also has the off hand and armor slots.
 */
public enum EquipmentSlot {
    MAINHAND
}
