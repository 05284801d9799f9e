// Stand-in for the host's class net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends SharedRecipeBuilder {
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;

    public SimpleCookingRecipeBuilder(String type, RecipeCategory category, Ingredient ingredient, ItemLike result, float experience, int cookingTime) {
        super(type, category, result);
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    // smelting
    public static SimpleCookingRecipeBuilder m_246179_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", category, ingredient, result, experience, cookingTime);
    }

    @Override
    JsonObject fields() {
        // The host writes a cooking book category chosen from the result (food, blocks or misc);
        // this stub's category comes straight from the RecipeCategory given.
        JsonObject fields = new JsonObject();
        fields.add("ingredient", ingredient.m_43942_());
        fields.addProperty("result", RecipeBuilder.m_176493_(result).toString());
        fields.addProperty("experience", experience);
        fields.addProperty("cookingtime", cookingTime);
        return fields;
    }
}
