/*
 * Groups four upgrade item types as nested static classes inside a holder class that has no
 * members of its own. Each one extends Item, passes its properties straight to it, and only
 * appends tooltip lines after the inherited ones: a green type label followed by blue stat lines.
 * The figures are text only, and nothing here applies them to a golem. From tier 1 to tier 4, HP
 * rises by 50% a step, armor by 5 from 15 to 30, attack damage by one from 2 to 5, and
 * regeneration by 3 hearts per minute from 9 to 18.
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

/**
 * Serves only as a namespace for the tier classes; it holds no state or methods.
 */
public class Upgrades {

    /**
     * Tier 1 lists +50% HP, +15 armor, +2 attack damage and 9 hearts per minute of regeneration.
     */
    public static class Upgrade1Item extends Item{
        public Upgrade1Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            // Every tier starts its own lines with the same green label, placed after the
            // inherited lines.
            pTooltipComponents.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_(" +50% HP").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +15 Armor").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +2 Attack Damage").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" Passive Regeneration: 9 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }
    }

    /**
     * Tier 2 doubles tier 1's HP bonus and adds 5 armor, 1 attack damage and 3 hearts per minute
     * to each of its figures.
     */
    public static class Upgrade2Item extends Item{
        public Upgrade2Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_(" +100% HP").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +20 Armor").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +3 Attack Damage").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" Passive Regeneration: 12 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }
    }

    /**
     * Tier 3 is the first tier with an armor toughness line, so its tooltip has six added lines
     * against five for tiers 1 and 2.
     */
    public static class Upgrade3Item extends Item{
        public Upgrade3Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_(" +150% HP").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +25 Armor").m_130940_(ChatFormatting.BLUE));
            // Toughness starts at 10 here and rises by 10 in the next tier.
            pTooltipComponents.add(Component.m_237115_(" +10 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +4 Attack Damage").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" Passive Regeneration: 15 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }
    }

    /**
     * Tier 4 is the highest tier shown, tripling tier 1's HP bonus to +200% and reaching 30 armor,
     * 20 toughness, +5 attack damage and 18 hearts per minute.
     */
    public static class Upgrade4Item extends Item{
        public Upgrade4Item(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            // The inherited lines come first, as in every tier, so the upgrade text always sits
            // below them.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_(" +200% HP").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +30 Armor").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +20 Armor Toughness").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" +5 Attack Damage").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_(" Passive Regeneration: 18 Hearts/Min").m_130940_(ChatFormatting.BLUE));
        }
    }

}
