/*
 * Adds a fixed tooltip to a plain item: after the superclass's lines it adds a type header,
 * damage, range and cooldown lines, and a usage restriction, with the same text for every stack
 * and level.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LaserItem extends Item {

    public LaserItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Super runs first here, so inherited lines come before these, the reverse of the order in
        // the weapon classes above. The numbers shown are literal text and aren't read from any
        // field.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("TYPE: SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(Component.m_237115_("Damage: 44.0").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Range: 80 Blocks").m_130940_(ChatFormatting.BLUE));

        pTooltipComponents.add(Component.m_237115_("Cooldown: 5 seconds").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Only Golem can use it.").m_130940_(ChatFormatting.RED));
    }
}
