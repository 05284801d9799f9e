// Stand-in for the host's class net.minecraft.world.level.block.LightBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LightBlock extends Block {
    public LightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Light blocks can be walked through.
    @Override
    public boolean hasCollision() {
        return false;
    }
}
