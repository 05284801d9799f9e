package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

/**
 * Golem shield. Plain item; while it sits in one of the golem's special weapon slots, the golem
 * takes 15% less damage.
 */
public class GolemShieldItem extends Item {
    /**
     * No logic here; the golem applies the damage cut itself.
     */
    public GolemShieldItem(Properties pProperties) {
        super(pProperties);
    }
}
