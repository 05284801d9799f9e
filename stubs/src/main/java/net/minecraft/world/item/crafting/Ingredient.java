// Stand-in for the host's class net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) {
        this.items = items;
    }

    /** of: an ingredient matching any of the given items. */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(items.clone());
    }

    /** toJson: {"item": id} for one item, an array of those for several. */
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (ItemLike item : items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
