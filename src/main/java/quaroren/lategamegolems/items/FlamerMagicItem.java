/*
 * FlamerMagicItem mirrors FlamerItem: m_7203_ and m_6883_ only defer to the superclass, and the
 * one addition is a seven-entry tooltip. It differs in its aqua "Magic damage" line and its 5.5 to
 * 1.0 damage-per-second range. LGGEvents lowers knockback for sources with the "lgg_magic_flamer"
 * id.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FlamerMagicItem extends Item {

    public FlamerMagicItem(Properties pProperties) {
        super(pProperties);

    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return super.m_7203_(level, player, hand);
    }

    /**
     * Calls super only, so nothing extra happens whenever Item would invoke m_6883_.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity player, int slot, boolean selected) {
        super.m_6883_(stack, level, player, slot, selected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("TYPE: SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(Component.m_237115_("Deals Magic damage").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237115_("Range: 7 blocks").m_130940_(ChatFormatting.BLUE));
        // The numbers are fixed text; nothing in this class computes damage, range or speed.
        pTooltipComponents.add(Component.m_237115_("Damage Per Second: 5.5 - 1.0 (damage lessens with distance)").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Does not harm Players, Golems and Villagers.").m_130940_(ChatFormatting.DARK_AQUA));
        pTooltipComponents.add(Component.m_237115_("Only Golem can use it.").m_130940_(ChatFormatting.RED));
        pTooltipComponents.add(Component.m_237115_("-15% movement speed while firing").m_130940_(ChatFormatting.RED));
    }
}
