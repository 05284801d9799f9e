// Stand-in for the host's class net.minecraftforge.common.ForgeTier.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class ForgeTier implements Tier {
    private final float attackDamageBonus;
    private final TagKey<Block> tag;

    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue, TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        // Only these two values are kept; Forge's tier also returns level, uses, speed,
        // enchantability and repair ingredient.
        this.attackDamageBonus = attackDamageBonus;
        this.tag = tag;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public TagKey<Block> getTag() {
        return tag;
    }
}
