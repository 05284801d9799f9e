// Stand-in for the host's class net.minecraft.world.item.AxeItem.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        // The attack damage and speed are dropped here, unlike in the game.
        super(tier, properties);
    }
}
