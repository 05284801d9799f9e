// Stand-in for the host's class net.minecraft.data.recipes.ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends SharedRecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        super("minecraft:crafting_shaped", category, result);
    }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public ShapedRecipeBuilder m_126130_(String row) {
        // The host throws when rows differ in width; this stub takes any row.
        pattern.add(row);
        return this;
    }

    public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) {
        return define(symbol, RecipeBuilder.tag(tag));
    }

    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        return define(symbol, RecipeBuilder.item(item));
    }

    private ShapedRecipeBuilder define(Character symbol, JsonObject ingredient) {
        // The host throws for a repeated symbol or a space; here a repeat just replaces the
        // earlier ingredient.
        key.add(symbol.toString(), ingredient);
        return this;
    }

    @Override
    JsonObject fields() {
        JsonObject fields = new JsonObject();
        fields.add("pattern", pattern.deepCopy());
        fields.add("key", key.deepCopy());
        fields.add("result", RecipeBuilder.item(result));
        return fields;
    }
}
