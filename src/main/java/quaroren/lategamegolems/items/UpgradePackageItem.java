/*
 * Replaces a plain IronGolem with a new LGGEntity at the same spot when the item is applied to it
 * on the non-client side. The name, position and two rotation values are copied, the old golem is
 * discarded, the new one is added to the level, and one item is taken from the stack. Unlike the
 * repair kit, no UUID is carried over, so the new golem keeps its own. The tooltip appends fixed
 * text after the inherited lines.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class UpgradePackageItem extends Item {
    public UpgradePackageItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity livingEntity, InteractionHand pUsedHand) {
        // The second test keeps an LGGEntity from being replaced by a fresh one; a client-side
        // call or any other target goes to the inherited handling.
        if (livingEntity instanceof IronGolem && !(livingEntity instanceof LGGEntity) && !pPlayer.f_19853_.m_5776_()) {
            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), pPlayer.f_19853_);
            // The name is copied only when m_8077_ holds on the old golem.
            if (livingEntity.m_8077_()) lggEntity.m_6593_(livingEntity.m_7755_());
            pPlayer.m_5496_(SoundEvents.f_11671_, 1.0F, 0.7F);
            // The new golem takes the old one's current position, so it appears without a
            // visible jump.
            lggEntity.m_146884_(livingEntity.m_20182_());
            // Both rotation values are copied so that the replacement faces the way the old golem
            // did.
            lggEntity.m_5618_(livingEntity.f_20883_);
            lggEntity.m_5616_(livingEntity.m_6080_());
            // The old golem is discarded before the new one is added, and nothing else, such as
            // its UUID or health, is copied across.
            livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);
            pPlayer.f_19853_.m_7967_(lggEntity);
            // The stack loses one item only after the new golem is in the level.
            pStack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        // Any other entity, or a client-side call, gets the inherited result.
        return super.m_6880_(pStack, pPlayer, livingEntity, pUsedHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The stat figures below are fixed text; nothing here reads them from the golem.
        pTooltipComponents.add(Component.m_237115_("Turns a normal iron golem into an upgradable golem.").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237115_("Right-Click on iron golem to use.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Consumed on action.").m_130940_(ChatFormatting.GRAY));
        pTooltipComponents.add(Component.m_237115_("upgradable golem stats increase:").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237115_("   +20% HP").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237115_("   +20% Movement Speed").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237115_("   Passive Regeneration: 6 Hearts/Min").m_130940_(ChatFormatting.WHITE));
    }
}
