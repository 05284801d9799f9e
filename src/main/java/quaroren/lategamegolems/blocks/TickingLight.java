/*
 * A light block that is also an entity block: each placement gets its own TickingLightBE, and when
 * the level passes the m_5776_ check the block hands out TickingLightBE.tickClient as its ticker,
 * which counts down and then removes the block.
 */
package quaroren.lategamegolems.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.Nullable;

public class TickingLight extends LightBlock implements EntityBlock {

    public TickingLight() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60913_(-1f, 3.6000008E06F).m_222994_().m_60955_().m_60953_(s -> 15));
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Only levels passing this check get a ticker; elsewhere null is returned, so the entity
        // never counts down and the block stays.
        if (pLevel.m_5776_()) {
            return TickingLightBE::tickClient;
        }
        return null;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TickingLightBE(pPos, pState);
    }
}
