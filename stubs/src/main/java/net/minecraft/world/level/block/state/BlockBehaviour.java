// Stand-in for the host's class net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.material.Material;

/**
 * Always true here; in Minecraft, block properties can turn collision off.
 */
public abstract class BlockBehaviour {
    protected BlockBehaviour(BlockBehaviour.Properties properties) {
    }

    // Whether the block fills its space for collision checks.
    public boolean hasCollision() {
        return true;
    }

    // The settings given (hardness, loot, occlusion, light) are not kept: nothing here reads them.
    public static class Properties {
        public static BlockBehaviour.Properties m_60939_(Material material) {
            return new Properties();
        }

        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public BlockBehaviour.Properties m_222994_() {
            return this;
        }

        public BlockBehaviour.Properties m_60955_() {
            return this;
        }

        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            return this;
        }
    }
}
