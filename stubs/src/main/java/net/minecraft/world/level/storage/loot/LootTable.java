// Stand-in for the host's class net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    public static Builder m_79147_() {
        return new Builder();
    }

    /**
     * LootTable.Builder: the game's builder produces a LootTable through build(), but this one
     * only renders JSON.
     */
    public static class Builder {
        private final JsonArray pools = new JsonArray();
        private LootContextParamSet paramSet;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (paramSet != null) {
                json.addProperty("type", paramSet.name());
            }
            json.add("pools", pools.deepCopy());
            return json;
        }
    }
}
