// Stand-in for the host's class net.minecraft.data.tags.TagsProvider.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String kind;
    // Tag location -> entry ids, in the order they were added.
    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, String kind, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.kind = kind;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    @Override
    public void run() throws IOException {
        builders.clear();
        m_6577_(lookupProvider.join());
        // The host first checks that each entry exists and fails the run on a missing reference;
        // this stub writes the ids as added, unchecked.
        for (Map.Entry<ResourceLocation, List<String>> entry : builders.entrySet()) {
            JsonArray values = new JsonArray();
            entry.getValue().forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataProvider.saveStable(json, output.json("data", "tags/" + kind, entry.getKey()));
        }
    }

    protected List<String> entries(ResourceLocation tag) {
        return builders.computeIfAbsent(tag, t -> new ArrayList<>());
    }

    @Override
    public String m_6055_() {
        return "Tags for " + kind;
    }
}
