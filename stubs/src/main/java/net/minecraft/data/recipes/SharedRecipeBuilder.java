// Part of the stand-in for the host's recipe builders: what the shaped, shapeless and cooking builders share.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

abstract class SharedRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    protected final ItemLike result;
    private final JsonObject criteria = new JsonObject();
    private String group;

    SharedRecipeBuilder(String type, RecipeCategory category, ItemLike result) {
        this.type = type;
        this.category = category;
        this.result = result;
    }

    @Override
    public RecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.add(name, trigger.toJson());
        return this;
    }

    @Override
    public RecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    @Override
    public ItemLike getResult() {
        return result;
    }

    // The builder's own recipe fields, after type, category and group.
    abstract JsonObject fields();

    @Override
    public void save(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        // The host throws when no unlock criterion was added; this stub saves anyway, and the
        // advancement then has only has_the_recipe.
        consumer.accept(RecipeBuilder.finish(id, type, category, group, fields(), criteria));
    }
}
