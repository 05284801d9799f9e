/*
 * Item type with no behaviour beyond the base Item.
 */
package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

public class TeleportBeam extends Item {
    public TeleportBeam(Properties pProperties) {
        super(pProperties);
    }


}
