// Stand-in for the host's class net.minecraft.world.level.block.entity.BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // Position and state are dropped, while Minecraft's BlockEntity keeps both.
        this.type = type;
    }

    public BlockEntityType<?> getType() {
        return type;
    }
}
