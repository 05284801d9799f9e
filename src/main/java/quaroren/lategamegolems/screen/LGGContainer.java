/*
 * Builds the inventory menu for a golem: eight tag-filtered golem slots and three unfiltered ones,
 * followed by the player's 27 inventory and 9 hotbar slots. The two special-weapon slots
 * cooperate: a heavy weapon in either one blocks the other, and placing a heavy weapon moves a
 * normal one from the other slot to the player. Shift-clicks route items between golem and player
 * slots by menu index, and getEntity resolves the golem from the entity id in data slot 0 through
 * a static cache.
 */
package quaroren.lategamegolems.screen;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;

public class LGGContainer extends AbstractContainerMenu
{
    private final LGGEntity lggEntity;
    public static LGGEntity cachedEntity;
    private final IItemHandler playerInventory;
    private final Player player;
    /**
     * Pixel spacing between neighbouring slots, used for the three extra golem slots and the
     * player grid.
     */
    private final int slotSize = 18;
    private final ContainerData data;


    /**
     * Uses a fresh 12-slot handler, no entity and a one-slot data container, so the golem is
     * reached only through getEntity and the id in that data.
     */
    public LGGContainer(int id, Inventory playerInventory)
    {
        this(id, playerInventory, new ItemStackHandler(12), null, new SimpleContainerData(1));
    }

    /**
     * Slots are added in a fixed order that fixes their menu indices: 0 death process, 1 AI chip,
     * 2 and 3 special weapons, 4 and 5 crystals, 6 upgrade, 7 weapon, 8 to 10 the extra row, 11 to
     * 37 player inventory, 38 to 46 hotbar; m_7648_ depends on these numbers.
     */
    public LGGContainer(int id, Inventory playerInventory, IItemHandler itemHandler, LGGEntity lggEntity, ContainerData data)
    {
        super(Registration.LGG_CONTAINER.get(), id);
        this.lggEntity = lggEntity;
        this.data = data;
        this.playerInventory = new InvWrapper(playerInventory);
        this.player = playerInventory.f_35978_;

        // This slot and the other tag-checked golem slots return 1 from m_5866_ for any stack, and
        // defer to the default m_5857_ check only after their own tag test passes.
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_DEATH_PROCESS, 8, 18)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_DEATH_PROCESS_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_AI_CHIP, 8, 36)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_AI_CHIP_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_SPECIAL_WEAPON, 8, 54)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                // Any stack is refused while the other special slot holds a heavy-tagged item;
                // otherwise normal or heavy special weapons are accepted.
                if (getItemHandler().getStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG))
                    return false;
                if (stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG) || stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG))
                {
                    return super.m_5857_(stack);
                }
                else
                    return false;
            }

            @Override
            public void m_5852_(@NotNull ItemStack stack)
            {
                // Runs before the stack is stored: with a normal weapon in menu slot 3, putting a
                // heavy one here empties slot 3 and hands its item to the player.
                moveNormalWeaponOut(stack, getItemHandler(), LGGEntity.SLOT_SPECIAL_WEAPON_2);
                super.m_5852_(stack);
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_SPECIAL_WEAPON_2, 8, 72)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                // Mirror of the first special slot's check, looking at SLOT_SPECIAL_WEAPON
                // instead.
                if (getItemHandler().getStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG))
                    return false;
                if (stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG) || stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG))
                {
                    return super.m_5857_(stack);
                }
                else
                    return false;
            }

            @Override
            public void m_5852_(@NotNull ItemStack stack)
            {
                moveNormalWeaponOut(stack, getItemHandler(), LGGEntity.SLOT_SPECIAL_WEAPON);
                super.m_5852_(stack);
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_CRYSTAL, 80, 18)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_GEM_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_CRYSTAL_2, 80, 36)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_GEM_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_UPGRADE, 80, 54)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_UPGRADE_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });
        this.m_38897_(new SlotItemHandler(itemHandler, LGGEntity.SLOT_WEAPON, 80, 72)
        {
            @Override
            public int m_5866_(@NotNull ItemStack stack)
            {
                return 1;
            }

            @Override
            public boolean m_5857_(@NotNull ItemStack stack)
            {
                if (stack.m_204117_(Registration.LGG_WEAPON_TAG))
                    return super.m_5857_(stack);
                else
                    return false;
            }
        });

        // Handler indices 8, 9 and 10 at x 116, 134 and 152 in the row at y 72, with no tag
        // filter.
        for(int column = 0; column < 3; ++column)
        {
            this.m_38897_(new SlotItemHandler(itemHandler, 8 + column, 116 + column * slotSize, 72));
        }
        layoutPlayerInventorySlots(8, 102);
        this.m_38884_(data);
    }

    /**
     * Placing a heavy weapon in a special slot, not merely checking it, moves a normal special
     * weapon out of the other slot. The search covers player inventory 0 to 35, hotbar first. If
     * all are full, the item goes to m_36176_ instead.
     */
    private void moveNormalWeaponOut(ItemStack stack, IItemHandler itemHandler, int otherSlot)
    {
        // Only acts when the placed stack is heavy and the other slot holds a normal special
        // weapon; any other placement leaves the other slot untouched.
        if (stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG) && itemHandler.getStackInSlot(otherSlot).m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG))
        {
            // The false argument makes the extraction real rather than simulated.
            ItemStack item = itemHandler.extractItem(otherSlot, 1, false).m_41777_();
            int freeslot = -1;
            // Takes the first empty index among the 36 of the wrapped player inventory.
            for (int i = 0; i<36; i++)
            {
                if (this.playerInventory.getStackInSlot(i).m_41619_())
                {
                    freeslot = i;
                    break;
                }
            }
            if (freeslot != -1)
                this.playerInventory.insertItem(freeslot, item, false);
            else
                player.m_36176_(item, false);
        }
    }

    /**
     * Handles a shift-click on menu slot index, returning a copy of the stack as it was before
     * moving, or the empty stack when nothing could be moved.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index)
    {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            int golemSlots = 11;
            // From a golem slot the stack goes to player slots 11 onward with the reverse flag
            // set, so the last slots, the hotbar, are tried first.
            if (index < golemSlots) {
                if (!this.m_38903_(itemstack1, golemSlots, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            }
            else if (this.m_38853_(1).m_5857_(itemstack1) && !this.m_38853_(1).m_6657_()) {
                // From the player side, menu slot 1 is tried first, but only when it accepts the
                // stack and is empty; then menu slot 0 if it accepts it; then all golem slots 0 to
                // 10.
                if (!this.m_38903_(itemstack1, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            }
            else if (this.m_38853_(0).m_5857_(itemstack1)) {
                if (!this.m_38903_(itemstack1, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            }
            else if (!this.m_38903_(itemstack1, 0, golemSlots, false)) {
                // Reached only when no golem slot took any of the stack, so it moves between
                // inventory and hotbar instead: invEnd is 38 and hotBarEnd 47, so a click on menu
                // slot 40 sends the stack into 11 to 37 and a click on slot 20 into 38 to 46.
                int invEnd = golemSlots + 27;
                int hotBarEnd = invEnd + 9;

                if (index >= invEnd && index < hotBarEnd) {
                    if (!this.m_38903_(itemstack1, golemSlots, invEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                else if (index < invEnd) {
                    if (!this.m_38903_(itemstack1, invEnd, hotBarEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                else if (!this.m_38903_(itemstack1, invEnd, invEnd, false)) {
                    return ItemStack.f_41583_;
                }
                return ItemStack.f_41583_;
            }

            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemstack;
    }

    public LGGEntity getEntity()
    {
        // cachedEntity is static and shared by every open menu. It is looked up again by id whenever
        // it is null, fails m_6084_, or has a different id from data slot 0.
        if (LGGContainer.cachedEntity == null || !LGGContainer.cachedEntity.m_6084_() || LGGContainer.cachedEntity.m_19879_() != this.data.m_6413_(0))
            LGGContainer.cachedEntity = (LGGEntity)player.f_19853_.m_6815_(data.m_6413_(0));
        return LGGContainer.cachedEntity;
    }


    @Override
    public boolean m_6875_(Player playerIn)
    {
        // Stays valid while lggEntity passes m_6084_ and m_20270_ between it and the player is
        // below 8.0.
        return lggEntity.m_6084_() && lggEntity.m_20270_(playerIn) < 8.0F;
    }
    /**
     * Adds amount slots for consecutive handler indices along one row, stepping x by dx, and
     * returns the index after the last; addSlotRange(h, 0, 8, 160, 9, 18) adds indices 0 to 8 at x
     * 8 to 152 and returns 9.
     */
    private int addSlotRange(IItemHandler handler, int index, int x, int y, int amount, int dx) {
        for (int i = 0 ; i < amount ; i++) {
            m_38897_(new SlotItemHandler(handler, index, x, y));
            x += dx;
            index++;
        }
        return index;
    }

    /**
     * Stacks verAmount rows dy apart, passing the running index from row to row so indices stay
     * consecutive across rows.
     */
    private int addSlotBox(IItemHandler handler, int index, int x, int y, int horAmount, int dx, int verAmount, int dy) {
        for (int j = 0 ; j < verAmount ; j++) {
            index = addSlotRange(handler, index, x, y, horAmount, dx);
            y += dy;
        }
        return index;
    }

    /**
     * Adds handler indices 9 to 35 as three rows of nine from (leftCol, topRow), then indices 0 to
     * 8 as the hotbar; with (8, 102) these become menu slots 11 to 37 and 38 to 46.
     */
    private void layoutPlayerInventorySlots(int leftCol, int topRow) {
        // Player inventory
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, slotSize, 3, slotSize);

        // Hotbar
        topRow += 58;
        // The hotbar sits 58 below the first row, here at y 160, leaving a 4-pixel gap under the
        // third row, which spans y 138 to 156.
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, slotSize);
    }
}
