// Stand-in for the host's class net.minecraft.core.particles.BlockParticleOption.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// No particle is shown, so nothing reads what it is made of.
public class BlockParticleOption implements ParticleOptions {
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
    }

    public BlockParticleOption setPos(BlockPos pos) {
        return this;
    }
}
