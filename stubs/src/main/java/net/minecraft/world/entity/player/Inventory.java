// Stand-in for the host's class net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// 36 main slots (0-8 hotbar), 4 armor, 1 offhand.
public class Inventory implements Container {
    static final int OFFHAND_SLOT = 40;
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    // The name shown over the player's slots in a container screen (the key, as no language is loaded).
    public Component m_5446_() {
        return Component.m_237115_("container.inventory");
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
