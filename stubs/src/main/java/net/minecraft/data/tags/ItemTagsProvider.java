// Stand-in for the host's class net.minecraft.data.tags.ItemTagsProvider.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    // The block tags are kept by the host for copying block tags to item tags; nothing here copies.
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, TagsProvider<Block> blockTags, String modId, ExistingFileHelper helper) {
        super(output, "items", lookupProvider, ForgeRegistries.ITEMS::getKey);
    }
}
