// Stand-in for the host's class net.minecraft.data.recipes.ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private final JsonObject criteria = new JsonObject();
    private String group;

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public ShapedRecipeBuilder m_126130_(String row) {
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
        key.add(symbol.toString(), ingredient);
        return this;
    }

    @Override
    public ShapedRecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.add(name, trigger.toJson());
        return this;
    }

    @Override
    public ShapedRecipeBuilder m_126145_(String group) {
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
        fields.add("pattern", pattern.deepCopy());
        fields.add("key", key.deepCopy());
        fields.add("result", RecipeBuilder.item(result));
        consumer.accept(RecipeBuilder.finish(id, "minecraft:crafting_shaped", category, group, fields, criteria));
    }
}
