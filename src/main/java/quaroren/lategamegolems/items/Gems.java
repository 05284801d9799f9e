/*
 * Gems groups five Item subclasses, each overriding only the tooltip. After super's lines, each
 * adds a green "TYPE: GEM" header and one or two blue lines naming the effect the gem gives a
 * golem. The speed, strength and regeneration gems add a second line saying a second gem gives
 * level II, while the swimming-speed and fire-resistance gems do not. No code in these classes
 * applies the effects.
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
 * Gems has no members of its own and only holds the nested classes.
 */
public class Gems {

    /**
     * Three entries: the header, the speed effect line, and the Speed II note for a second gem.
     */
    public static class GemOfSpeedItem extends Item{
        public GemOfSpeedItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Provides speed effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("Placing a second one would provide Speed II.").m_130940_(ChatFormatting.BLUE));

        }
    }

    /**
     * Same shape as GemOfSpeedItem, with strength wording and a Strength II note.
     */
    public static class GemOfStrengthItem extends Item{
        public GemOfStrengthItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Provides strength effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("Placing a second one would provide Strength II.").m_130940_(ChatFormatting.BLUE));

        }
    }

    /**
     * Only two entries: the header and the fluid movement-speed line, with no second-gem note.
     */
    public static class GemOfSwimmingSpeedItem extends Item{
        public GemOfSwimmingSpeedItem(Properties pProperties) {super(pProperties); }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Provides bonus movement speed in fluids.").m_130940_(ChatFormatting.BLUE));

        }
    }

    /**
     * Three entries, like the speed and strength gems, ending with the Regeneration II note.
     */
    public static class GemOfRegenirationItem extends Item{
        public GemOfRegenirationItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Provides Regeneration effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(Component.m_237115_("Placing a second one would provide Regeneration II.").m_130940_(ChatFormatting.BLUE));

        }
    }

    /**
     * Two entries: the header and the fire resistance line, with no second-gem note.
     */
    public static class GemOfFireResistanceItem extends Item{
        public GemOfFireResistanceItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(Component.m_237115_("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("Provides Fire resistance effect to the golem.").m_130940_(ChatFormatting.BLUE));

        }
    }

}
