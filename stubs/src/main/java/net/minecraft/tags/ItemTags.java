// Stand-in for the host's class net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

// The vanilla item tags the mod uses; each is named here by its field name.
public class ItemTags {
    private static final ResourceKey<Registry<Item>> ITEM = ResourceKey.m_135788_(new ResourceLocation("item"));

    public static final TagKey<Item> f_13182_ = TagKey.m_203882_(ITEM, new ResourceLocation("f_13182_"));
}
