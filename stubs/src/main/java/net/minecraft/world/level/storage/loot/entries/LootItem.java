// Stand-in for the host's class net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    private final ItemLike item;

    public LootItem(ItemLike item) {
        this.item = item;
    }

    /**
     * Returns the entry itself, whereas the game returns a builder that also takes weight,
     * conditions and functions.
     */
    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
        return json;
    }
}
