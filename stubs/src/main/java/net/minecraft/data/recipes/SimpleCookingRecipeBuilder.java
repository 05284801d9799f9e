// Stand-in for the host's class net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    private final Ingredient ingredient;
    private final ItemLike result;
    private final float experience;
    private final int cookingTime;
    private final JsonObject criteria = new JsonObject();
    private String group;

    public SimpleCookingRecipeBuilder(String type, RecipeCategory category, Ingredient ingredient, ItemLike result, float experience, int cookingTime) {
        this.type = type;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    // smelting
    public static SimpleCookingRecipeBuilder m_246179_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", category, ingredient, result, experience, cookingTime);
    }

    @Override
    public SimpleCookingRecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.add(name, trigger.toJson());
        return this;
    }

    @Override
    public SimpleCookingRecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    @Override
    public ItemLike getResult() {
        return result;
    }

    @Override
    public void save(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        JsonObject fields = new JsonObject();
        fields.add("ingredient", ingredient.m_43942_());
        fields.addProperty("result", RecipeBuilder.m_176493_(result).toString());
        fields.addProperty("experience", experience);
        fields.addProperty("cookingtime", cookingTime);
        consumer.accept(RecipeBuilder.finish(id, type, category, group, fields, criteria));
    }
}
