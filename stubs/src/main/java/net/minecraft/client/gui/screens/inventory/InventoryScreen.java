// Stand-in for the host's class net.minecraft.client.gui.screens.inventory.InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    // Each entity drawn into a GUI: where, how large and the look offset from the mouse.
    public record EntityDraw(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
    }

    public static final List<EntityDraw> ENTITY_DRAWS = new ArrayList<>();

    public static void m_98850_(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        ENTITY_DRAWS.add(new EntityDraw(x, y, scale, lookX, lookY, entity));
    }
}
