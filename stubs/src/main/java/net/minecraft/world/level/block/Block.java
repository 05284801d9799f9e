// Stand-in for the host's class net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    // The item that places this block, once one (a BlockItem) was made for it.
    @Override
    public Item m_5456_() {
        // This is null before that, where the game gives air.
        return item;
    }

    // Called by the BlockItem made for this block.
    public void setItem(Item item) {
        this.item = item;
    }
}
