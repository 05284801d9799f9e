// Stand-in for the host's class net.minecraft.data.loot.LootTableProvider.
package net.minecraft.data.loot;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;

    /**
     * The required tables are ignored here; the host's provider fails the run when a listed table
     * is not made, and it validates every table, which this stub skips.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.subProviders = subProviders;
    }

    // Each table is written at data/<ns>/loot_tables/<path>.json of the id it was given.
    @Override
    public void run() throws IOException {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, builder) -> tables.put(id, builder.setParamSet(entry.paramSet())));
        }
        for (Map.Entry<ResourceLocation, LootTable.Builder> table : tables.entrySet()) {
            DataProvider.saveStable(table.getValue().toJson(), output.json("data", "loot_tables", table.getKey()));
        }
    }

    @Override
    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
