/*
 * Turns a deactivated golem back into an active LGGEntity when the item is applied to it, and only
 * on the non-client side. A fresh LGGEntity is built from the registered type, and the old golem's
 * name, inventory slots, position, rotation, self-repair cooldown, teleport data and owner are
 * copied onto it. The old entity is removed, and its UUID is handed to the new one before the new
 * one is added to the level. The tooltip method appends three fixed lines after the inherited
 * ones.
 */
package quaroren.lategamegolems.items;

import java.util.List;
import java.util.UUID;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RepairToolKitItem extends Item {
    public RepairToolKitItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity livingEntity, InteractionHand pUsedHand) {
        // The pattern both filters by type and exposes the deactivated golem's fields; a
        // client-side call or any other target falls through to the inherited handling, so only
        // one side builds the replacement.
        if (livingEntity instanceof LGGEntityDeactive lggEntityDeactive && !pPlayer.f_19853_.m_5776_()) {
            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), pPlayer.f_19853_);
            // The name is copied only when m_8077_ holds; otherwise the new golem keeps whatever
            // name it starts with.
            if (lggEntityDeactive.m_8077_()) lggEntity.m_6593_(lggEntityDeactive.m_7755_());
            // Slots are copied by index up to the deactivated inventory's count, so both
            // inventories are expected to line up slot for slot.
            for (int i = 0; i < lggEntityDeactive.inventory.getSlots(); i++) {
                lggEntity.inventory.setStackInSlot(i, lggEntityDeactive.inventory.getStackInSlot(i));
            }
            // One kit is taken from the stack here, before the swap itself is finished.
            pStack.m_41774_(1);
            pPlayer.m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
            // The new golem is placed at the old one's current position.
            lggEntity.m_146884_(lggEntityDeactive.m_20182_());
            lggEntity.m_5618_(lggEntityDeactive.m_146908_());
            lggEntity.setSelfRepairCooldown(lggEntityDeactive.getSelfRepairCooldown());
            lggEntity.setTeleportPos(lggEntityDeactive.getTeleportPos());
            lggEntity.setCurrentDimensionName(lggEntityDeactive.getTeleportDimension(), lggEntityDeactive.getTeleportDimensionTitle());
            lggEntity.setOwnerUUID(lggEntityDeactive.getOwnerUUID());
            // The UUID is read before m_146870_ removes the old golem and assigned to the new one
            // afterwards, so anything that stored it, such as a Teleportator's marked list, finds
            // the repaired golem under the same id.
            UUID uuid = lggEntityDeactive.m_20148_();
            lggEntityDeactive.m_146870_();
            lggEntity.m_20084_(uuid);
            // The new golem is added only after every field and the UUID are set.
            pPlayer.f_19853_.m_7967_(lggEntity);
            return InteractionResult.SUCCESS;

        }
        return super.m_6880_(pStack, pPlayer, livingEntity, pUsedHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("Restores deactivated Golem.").m_130940_(ChatFormatting.YELLOW));
        pTooltipComponents.add(Component.m_237115_("Right-Click on deactivated Golem to use.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Consumed on action.").m_130940_(ChatFormatting.GRAY));
    }
}
