/*
 * Block entity whose ticker counts the tick field down once per call and removes its own block
 * when the count reaches zero.
 */
package quaroren.lategamegolems.blocks;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TickingLightBE extends BlockEntity {


    public TickingLightBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public TickingLightBE(BlockPos pos, BlockState state) {
        super(Registration.LGG_LIGHT_BE.get(), pos, state);
    }

    // Remaining client ticks before the light block removes itself
    int tick = 7;

    public static <T> void tickClient(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (level.f_46443_) {
            // The cast relies on the ticker being handed out by TickingLight, whose m_142194_
            // always creates a TickingLightBE.
            TickingLightBE tickingLightBE = (TickingLightBE) blockEntity;
            tickingLightBE.tick--;
            // With the starting value 7, the seventh call takes tick to 0 and removes the block;
            // using <= means any later call, with tick already negative, still triggers removal.
            if (tickingLightBE.tick <= 0) {
                level.m_7471_(pos, false);
            }
        }
    }
}
