// Stand-in for the host's class net.minecraft.world.level.pathfinder.WalkNodeEvaluator.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class WalkNodeEvaluator {

    // From the level's block map: an air block above a non-air block is WALKABLE, air above air is
    // OPEN, anything else BLOCKED.
    public static BlockPathTypes m_77604_(LevelReader pLevel, BlockPos.MutableBlockPos pPos) {
        if (!pLevel.m_8055_(pPos).m_60795_()) {
            return BlockPathTypes.BLOCKED;
        }
        return pLevel.m_8055_(pPos.m_7495_()).m_60795_() ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE;
    }
}
