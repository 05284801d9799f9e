// Stand-in for the host's class net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public static class TriggerInstance {
        /**
         * Item predicates are kept here as raw JSON objects, unlike the host, which keeps
         * ItemPredicate objects.
         */
        private final JsonArray items = new JsonArray();

        // One item predicate per argument, e.g. {"items":["minecraft:iron_ingot"]} or {"tag":"ns:path"}.
        public TriggerInstance(JsonObject... predicates) {
            for (JsonObject predicate : predicates) {
                items.add(predicate);
            }
        }

        public static TriggerInstance m_43199_(ItemLike... items) {
            JsonObject[] predicates = new JsonObject[items.length];
            for (int i = 0; i < items.length; i++) {
                JsonArray ids = new JsonArray();
                ids.add(RecipeBuilder.m_176493_(items[i]).toString());
                predicates[i] = new JsonObject();
                predicates[i].add("items", ids);
            }
            return new TriggerInstance(predicates);
        }

        public JsonObject toJson() {
            JsonObject conditions = new JsonObject();
            conditions.add("items", items.deepCopy());
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        }
    }
}
