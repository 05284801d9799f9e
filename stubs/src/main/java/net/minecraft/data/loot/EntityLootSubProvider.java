// Stand-in for the host's class net.minecraft.data.loot.EntityLootSubProvider.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures) {
    }

    public abstract void m_246942_();

    // Runs generate(), then hands over every table added through add(type, location, builder).
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        // Unlike the host's, this never checks that entity types have tables; it passes on
        // whatever add recorded.
        map.clear();
        m_246942_();
        map.forEach(consumer);
    }

    protected void m_247520_(EntityType<?> entityType, ResourceLocation lootTableLocation, LootTable.Builder builder) {
        map.put(lootTableLocation, builder);
    }
}
