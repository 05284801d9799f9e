// Stand-in for the host's class net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    // A null block is air.
    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        return block == null;
    }

    @Override
    public String toString() {
        return "BlockState[" + (block == null ? "air" : block) + "]";
    }
}
