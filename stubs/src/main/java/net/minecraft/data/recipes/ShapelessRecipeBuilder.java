// Stand-in for the host's class net.minecraft.data.recipes.ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends SharedRecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        super("minecraft:crafting_shapeless", category, result);
    }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(RecipeBuilder.item(item));
        return this;
    }

    @Override
    JsonObject fields() {
        JsonObject fields = new JsonObject();
        fields.add("ingredients", ingredients.deepCopy());
        fields.add("result", RecipeBuilder.item(result));
        return fields;
    }
}
