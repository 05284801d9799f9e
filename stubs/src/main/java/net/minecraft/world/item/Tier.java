// Stand-in for the host's class net.minecraft.world.item.Tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface Tier {
    /** getAttackDamageBonus */
    float m_6631_();

    /** Forge: the block tag of the tier. */
    TagKey<Block> getTag();
}
