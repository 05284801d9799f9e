// Stand-in for the host's class net.minecraftforge.items.IItemHandlerModifiable.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Insert and extract go through setStackInSlot, so a handler's change hook sees them. */
public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);

    /**
     * Forge's IItemHandlerModifiable gives no bodies for insertItem or extractItem, so each Forge
     * handler implements them itself.
     */
    @Override
    default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = getStackInSlot(slot);
        int room = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            if (!ItemStack.m_150942_(stack, existing)) return stack;
            room -= existing.m_41613_();
        }
        if (room <= 0) return stack;
        int n = Math.min(room, stack.m_41613_());
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(existing.m_41619_() ? n : existing.m_41613_() + n);
            setStackInSlot(slot, placed);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - n);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    default ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = getStackInSlot(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        // Unlike Forge's ItemStackHandler, the amount taken is not capped at the item's max stack
        // size.
        int n = Math.min(amount, existing.m_41613_());
        ItemStack taken = existing.m_41777_();
        taken.m_41764_(n);
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41764_(existing.m_41613_() - n);
            setStackInSlot(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
        }
        return taken;
    }
}
