// Stand-in for the host's class net.minecraft.data.recipes.ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final JsonArray ingredients = new JsonArray();
    private final JsonObject criteria = new JsonObject();
    private String group;

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(RecipeBuilder.item(item));
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.add(name, trigger.toJson());
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_126145_(String group) {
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
        fields.add("ingredients", ingredients.deepCopy());
        fields.add("result", RecipeBuilder.item(result));
        consumer.accept(RecipeBuilder.finish(id, "minecraft:crafting_shapeless", category, group, fields, criteria));
    }
}
