// Stand-in for the host's class net.minecraft.data.recipes.RecipeBuilder.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    RecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger);

    RecipeBuilder m_126145_(String group);

    void save(Consumer<FinishedRecipe> consumer, ResourceLocation id);

    default void m_176498_(Consumer<FinishedRecipe> consumer) {
        save(consumer, m_176493_(getResult()));
    }

    default void m_176500_(Consumer<FinishedRecipe> consumer, String id) {
        // The host throws when this id equals the result's default id, asking for the plain save;
        // this stub makes no such check.
        save(consumer, new ResourceLocation(id));
    }

    ItemLike getResult();

    static ResourceLocation m_176493_(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_());
    }

    static JsonObject item(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", m_176493_(item).toString());
        return json;
    }

    static JsonObject tag(TagKey<?> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.f_203868_().toString());
        return json;
    }

    // The recipe json gets type, category, group (if set), then the builder's own fields; the
    // unlock advancement grants the recipe when any criterion is met.
    static FinishedRecipe finish(ResourceLocation id, String type, RecipeCategory category, String group, JsonObject fields, JsonObject criteria) {
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", type);
        recipe.addProperty("category", category.getFolderName());
        if (group != null) {
            recipe.addProperty("group", group);
        }
        fields.entrySet().forEach(e -> recipe.add(e.getKey(), e.getValue()));
        JsonObject allCriteria = criteria.deepCopy();
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        hasRecipe.add("conditions", unlocked);
        allCriteria.add("has_the_recipe", hasRecipe);
        JsonArray anyOf = new JsonArray();
        allCriteria.keySet().forEach(anyOf::add);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray recipes = new JsonArray();
        recipes.add(new JsonPrimitive(id.toString()));
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        advancement.add("criteria", allCriteria);
        advancement.add("requirements", requirements);
        advancement.add("rewards", rewards);
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        return new FinishedRecipe() {
            public ResourceLocation getId() { return id; }
            public JsonObject serializeRecipe() { return recipe; }
            public ResourceLocation getAdvancementId() { return advancementId; }
            public JsonObject serializeAdvancement() { return advancement; }
        };
    }
}
