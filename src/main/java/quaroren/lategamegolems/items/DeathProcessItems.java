/*
 * Five Item subclasses that differ only in the tooltip they build. Each override first lets Item
 * add its own lines, then appends a green "TYPE: DEATH-MODULE" header and fixed description text;
 * no other behaviour is overridden. LGGEvents tests a golem's SLOT_DEATH_PROCESS against
 * Registration entries named after deactivate, self-repair and teleport modules.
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
 * DeathProcessItems holds no state and only contains the nested classes.
 */
public class DeathProcessItems {

    /**
     * Adds two entries, the header and one red description line; the text is fixed and reads
     * neither pStack nor pLevel.
     */
    public static class ExplodeDeathProcessItem extends Item {

        public ExplodeDeathProcessItem(Properties pProperties) {
            super(pProperties);
        }

        /**
         * pIsAdvanced is only passed to super, so advanced and normal tooltips get the same added
         * lines.
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            // Every entry is built with Component.m_237115_ on a literal string and styled with a
            // ChatFormatting colour.
            pTooltipComponents.add(Component.m_237115_("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Upon death, the golem would violently explode. The more max HP golem had, the greater the explosion would be.").m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * Adds three entries; the second and third each join two differently coloured segments through
     * m_7220_ inside a single add call, so each pair forms one entry.
     */
    public static class SelfRepairDeathProcessItem extends Item {

        public SelfRepairDeathProcessItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Upon death, restores the golem if it is not on cooldown.").m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_(" Otherwise, the golem is deactivated.").m_130940_(ChatFormatting.RED)));
            pTooltipComponents.add(Component.m_237115_("When Cooldown ends, it can restore the golem once more.").m_130940_(ChatFormatting.DARK_AQUA)
                    .m_7220_(Component.m_237115_(" Otherwise, repairs deactivated Golem!").m_130940_(ChatFormatting.GOLD)));
        }
    }

    /**
     * Adds four entries: the header, two blue lines, then a yellow line about the repair kit.
     */
    public static class DeactivateDeathProcessItem extends Item {

        public DeactivateDeathProcessItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Upon death, the golem turns into a deactivated golem.").m_130940_(ChatFormatting.BLUE));
            // The 20 HP figure is display text only; nothing in this class sets health.
            pTooltipComponents.add(Component.m_237115_("Deactivated golems have 20 HP.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("Use a repair kit on the deactivated golem to restore it.").m_130940_(ChatFormatting.YELLOW));
        }
    }

    /**
     * Like SelfRepairDeathProcessItem, except its second entry chains three segments, the last one
     * light purple.
     */
    public static class SelfRepairTeleportDeathProcessItem extends Item {

        public SelfRepairTeleportDeathProcessItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Upon death, restores the golem if it is not on cooldown.").m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_(" Otherwise, the golem is deactivated ").m_130940_(ChatFormatting.RED))
                    .m_7220_(Component.m_237115_("and teleported.").m_130940_(ChatFormatting.LIGHT_PURPLE)));
            pTooltipComponents.add(Component.m_237115_("When Cooldown ends, it can restore the golem once more.").m_130940_(ChatFormatting.DARK_AQUA)
                    .m_7220_(Component.m_237115_(" Otherwise, repairs deactivated Golem!").m_130940_(ChatFormatting.GOLD)));
        }
    }

    /**
     * Has the longest tooltip, five entries; the fourth joins an aqua label and a light-purple
     * segment into one entry.
     */
    public static class DeactivateAndTeleportDeathProcessItem extends Item {

        public DeactivateAndTeleportDeathProcessItem(Properties pProperties) {
            super(pProperties);

        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Upon death, the golem turns into a deactivated golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("Deactivated golems have 20 HP.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("On Equip: ").m_130940_(ChatFormatting.AQUA)
                    .m_7220_(Component.m_237115_("sets teleport location.").m_130940_(ChatFormatting.LIGHT_PURPLE)));
            pTooltipComponents.add(Component.m_237115_("Use this repair kit on the deactivated golem to restore it.").m_130940_(ChatFormatting.YELLOW));

        }


    }

}
