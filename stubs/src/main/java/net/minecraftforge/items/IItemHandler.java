// Stand-in for the host's class net.minecraftforge.items.IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * No getSlots here, unlike Forge's interface.
 */
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    /** Inserts the stack; returns what did not fit. With simulate nothing changes. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Extracts up to amount; returns what was taken. With simulate nothing changes. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
