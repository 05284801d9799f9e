// Stand-in for the host's class net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
    }

    // Whether the block fills its space for collision checks.
    public boolean hasCollision() {
        return true;
    }

    // Holds what the builder calls give it.
    public static class Properties {
        public final Material material;
        public float destroyTime;
        public float explosionResistance;
        public boolean noLootTable;
        public boolean noOcclusion;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        private Properties(Material material) {
            this.material = material;
        }

        public static BlockBehaviour.Properties m_60939_(Material material) {
            return new Properties(material);
        }

        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public BlockBehaviour.Properties m_222994_() {
            this.noLootTable = true;
            return this;
        }

        public BlockBehaviour.Properties m_60955_() {
            this.noOcclusion = true;
            return this;
        }

        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}
