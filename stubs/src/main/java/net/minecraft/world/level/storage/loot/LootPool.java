// Stand-in for the host's class net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * LootPool.Builder.m_79043_: the game's builder starts rolls at a constant 1, but here unset rolls
 * write no "rolls" key.
 */
public class LootPool {
    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final JsonArray entries = new JsonArray();
        private ConstantValue rolls;

        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootItem entry) {
            entries.add(entry.toJson());
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (rolls != null) {
                json.addProperty("rolls", rolls.value());
            }
            json.add("entries", entries.deepCopy());
            return json;
        }
    }
}
