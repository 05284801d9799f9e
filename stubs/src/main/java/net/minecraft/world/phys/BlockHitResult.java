// Stand-in for the host's class net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {

    /**
     * Both arguments are dropped, unlike Minecraft, which keeps them.
     */
    public BlockHitResult(Vec3 location, BlockPos blockPos) {
    }
}
