// Stand-in for the host's class net.minecraft.world.item.PickaxeItem.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        // The attack damage and speed are dropped here, unlike in the game.
        super(tier, properties);
    }
}
