/*
 * Defines four weapon items, built on SwordItem, AxeItem and PickaxeItem, that each swap in their
 * own main-hand modifier set and add a tooltip describing bonuses for a golem's weapon slot. Each
 * constructor adds a tier value to the damage argument and puts three modifiers into an immutable
 * multimap. m_7167_ returns that map for EquipmentSlot.MAINHAND and leaves every other slot to the
 * superclass. m_7373_ adds fixed lines to the given tooltip list, picks a block of bonus lines by
 * comparing m_43314_().getTag() with four Forge storage-block tags, and ends with the superclass's
 * lines. The classes share no state, only the same UUID string, and differ in their third
 * modifier's factor and their tooltip text.
 */
package quaroren.lategamegolems.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;

/**
 * Holder class with no members of its own; each nested class is a separate item type and can be
 * constructed without an instance of this class.
 */
public class GolemWeaponItems {

    /**
     * Sword variant: the most detailed of the four, since the axe, spear and mace below repeat its
     * structure and change only the third modifier's factor and the tooltip text.
     */
    public static class GolemSwordItem extends SwordItem {
        /**
         * The same UUID string appears in all four classes, so the third modifier has the same
         * identity whichever of these weapons builds it.
         */
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        /**
         * Tier value plus damage argument, computed once in the constructor; only the first
         * modifier reads it.
         */
        private final float attackDamage;
        /**
         * Built once per item instance and never changed, so every main-hand query gets this same
         * map object back.
         */
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            // Java requires this call first; the superclass still gets the same arguments, and its
            // own m_7167_ result is what other slots receive.
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties); //AttackDamage and AttackSpeed; and Properties set
            // The int argument is widened to float before the addition, so for example a modifier
            // of 3 with m_6631_() returning 4.0 stores 7.0.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The first modifier uses the inherited f_41374_ UUID and adds the full computed
            // attackDamage with ADDITION.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            // Unlike the damage entry, the speed argument goes in as passed, with no tier value
            // added.
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE adds the value times the attribute's base, so with -0.2 a base of 1.0
            // loses 0.2 and becomes 0.8 before other modifiers apply.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.2F, AttributeModifier.Operation.MULTIPLY_BASE));
            // build() freezes the three entries; the map can't be changed after this point.
            this.defaultModifiers = builder.build();
        }

        @Override
        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
            // Only the main hand gets the custom set; the off hand, armour slots and any other
            // slot take the superclass result.
            return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
        }
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            // Lines are added in this order: type header, slot header, the block for the matching
            // tier if there is one, the closing line, and finally whatever the superclass adds.
            pTooltipComponents.add(Component.m_237115_("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // Each check uses == on a fresh getTag() result, so a block is added only when that
            // result is this exact constant object; if it matches none of the four, the tooltip
            // has only the two headers and the closing line.
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(Component.m_237115_(" +10% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 40% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            // The damage and knockback figures rise by 10 points per tier (10, 20, 30, 40), and
            // the sweeping figure goes 40, 50, 60, 75.
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(Component.m_237115_(" +20% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 50% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(Component.m_237115_(" +30% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +30% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 60% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(Component.m_237115_(" +40% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +40% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 75% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            // This line is added whether or not any tier check matched.
            pTooltipComponents.add(Component.m_237115_(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));
            // Called last, so the superclass's lines appear below the custom ones.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Axe variant, built on AxeItem, with the same constructor, slot logic and tooltip order as
     * the sword; its third modifier is stronger and its tooltip has no sweeping line.
     */
    public static class GolemAxeItem extends AxeItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties); //AttackDamage and AttackSpeed; and Properties set
            // Same sum as the sword, for example 5 plus a tier value of 3.0 gives 8.0.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // With -0.4 under MULTIPLY_BASE, a base of 1.0 drops to 0.6, the largest cut of the
            // four classes.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.4F, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();
        }

        @Override
        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
            // Same rule as the sword: custom map for the main hand, superclass result for every
            // other slot.
            return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
        }
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(Component.m_237115_("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // Only two lines per tier; damage steps by 30 points (30, 60, 90, 120) and knockback
            // by 5 (5, 10, 15, 20).
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(Component.m_237115_(" +30% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +5% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(Component.m_237115_(" +60% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(Component.m_237115_(" +90% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +15% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(Component.m_237115_(" +120% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            // Added even when no tier block matched, just as in the sword.
            pTooltipComponents.add(Component.m_237115_(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Spear variant, also built on SwordItem, with the same structure as the sword; its tooltip
     * adds a range line to each tier block.
     */
    public static class GolemSpearItem extends SwordItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemSpearItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties); //AttackDamage and AttackSpeed; and Properties set
            // Damage comes from the same argument-plus-tier sum as in the other classes.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // Written as a double literal rather than a float; with MULTIPLY_BASE, a base of 1.0
            // becomes 0.75.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();
        }

        @Override
        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
            // Main hand gets defaultModifiers; other slots take the superclass result.
            return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
        }
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(Component.m_237115_("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // Each tier block has three lines, and the range line is the same +150% at every tier;
            // damage goes 15, 25, 35, 45 and knockback 10, 15, 20, 25.
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(Component.m_237115_(" +15% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(Component.m_237115_(" +25% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +15% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(Component.m_237115_(" +35% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(Component.m_237115_(" +45% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +25% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            pTooltipComponents.add(Component.m_237115_(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));
            // The superclass's lines come after the custom block here as well.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Mace variant, built on PickaxeItem rather than a sword or axe class, but otherwise following
     * the sword's pattern.
     */
    public static class GolemMaceItem extends PickaxeItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemMaceItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties); //AttackDamage and AttackSpeed; and Properties set
            // Same damage sum as the other three classes.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // A -0.3 MULTIPLY_BASE cut, so a base of 1.0 becomes 0.7, between the spear's and the
            // axe's.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.3F, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();
        }

        @Override
        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
            // Custom map for the main hand only; the pickaxe superclass handles every other slot.
            return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
        }
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(Component.m_237115_("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(Component.m_237115_("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // Knockback figures are the largest of the four classes (50, 100, 150, 200) while the
            // sweeping figures stay small (5 to 20).
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(Component.m_237115_(" +20% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +50% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 5% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(Component.m_237115_(" +40% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +100% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 10% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(Component.m_237115_(" +60% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +150% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 15% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if(m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(Component.m_237115_(" +80% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" +200% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(Component.m_237115_(" 20% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            pTooltipComponents.add(Component.m_237115_(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));
            // Superclass lines are added after the custom ones.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }
}
