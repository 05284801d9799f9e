// Stand-in for the host's class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    // The open menu (set by NetworkHooks.openScreen).
    public AbstractContainerMenu f_36096_;
    // The system messages this player was shown, in order.
    public final List<Component> messages = new ArrayList<>();

    // The player type's attributes, as the host's defaults provide them.
    static {
        new EntityAttributeCreationEvent(new HashMap<>()).put(EntityType.f_20532_, LivingEntity.m_21183_().m_22265_());
    }

    public Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    // A player is shown each system message it is sent (in its chat).
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    // Drops the stack as an item entity at the eyes.
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // includeThrowerName is ignored; the host's drop also sets a 40-tick pickup delay and
        // throw motion.
        ItemEntity entity = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        f_19853_.m_7967_(entity);
        return entity;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    // The main hand is the selected hotbar slot.
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFFHAND_SLOT);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFFHAND_SLOT, stack);
    }
}
