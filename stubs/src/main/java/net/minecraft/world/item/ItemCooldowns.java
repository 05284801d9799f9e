// Stand-in for the host's class net.minecraft.world.item.ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** The cooldown ticks set per item. */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        // A cooldown never counts down here, unlike in the game.
        cooldowns.put(item, ticks);
    }

    /** The ticks last set for the item, 0 if none. */
    public int getCooldown(Item item) {
        return cooldowns.getOrDefault(item, 0);
    }
}
