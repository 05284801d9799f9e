// Stand-in for the host's class net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots, in the order they were added */
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();

    /**
     * Both arguments are dropped; the host's menu keeps them as its type and id.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }

    /** The data blocks added with addDataSlots. */
    public List<ContainerData> getData() {
        return data;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        this.data.add(data);
    }

    /** getSlot */
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    /** quickMoveStack (shift-click) */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /**
     * moveItemStackTo: moves as much of the stack as fits into the slots start (inclusive) to end
     * (exclusive), walked backwards when reverse is set. Slots holding the same item are topped up
     * first, then empty slots that accept the stack are filled. The stack is shrunk by what moved;
     * returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(stack) - there.m_41613_());
                    if (n > 0) {
                        there.m_41769_(n);
                        stack.m_41774_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        // The host fills just the first empty slot; this loop keeps going.
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                int n = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                if (n > 0) {
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(n);
                    stack.m_41774_(n);
                    slot.m_5852_(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
