// Stand-in for the host's class net.minecraftforge.common.data.BlockTagsProvider.
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper helper) {
        // The mod id and helper are dropped, whereas Forge's provider passes both to its parent.
        super(output, "blocks", lookupProvider, ForgeRegistries.BLOCKS::getKey);
    }
}
