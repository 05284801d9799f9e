// Stand-in for the host's class net.minecraft.data.recipes.RecipeProvider.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    // Every recipe needs its own id; a repeated id fails the run.
    @Override
    public void run() throws IOException {
        // Unlike the host's provider, which throws on a repeated recipe id, this stub keeps every
        // recipe, so a later one with the same id overwrites the earlier files.
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipes::add);
        for (FinishedRecipe recipe : recipes) {
            DataProvider.saveStable(recipe.serializeRecipe(), output.json("data", "recipes", recipe.getId()));
            DataProvider.saveStable(recipe.serializeAdvancement(), output.json("data", "advancements", recipe.getAdvancementId()));
        }
    }

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    protected static InventoryChangeTrigger.TriggerInstance m_206406_(TagKey<Item> tag) {
        return new InventoryChangeTrigger.TriggerInstance(RecipeBuilder.tag(tag));
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }
}
