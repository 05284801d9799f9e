// Stand-in for the host's class net.minecraftforge.common.data.LanguageProvider.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String locale;
    private final Map<String, String> data = new LinkedHashMap<>();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() throws IOException {
        data.clear();
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // A file is written even with no translations; Forge's provider skips the file in that
        // case.
        DataProvider.saveStable(json, output.json("assets", "lang", new ResourceLocation(modid, locale)));
    }

    public void add(String key, String value) {
        // A repeated key overwrites the earlier value; Forge's provider throws
        // IllegalStateException for a duplicate key.
        data.put(key, value);
    }

    // Description ids are "<kind>.<namespace>.<path>", from the registry id.
    public void add(Item item, String name) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        add("item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'), name);
    }

    public void add(EntityType<?> type, String name) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        add("entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'), name);
    }

    @Override
    public String m_6055_() {
        return "Languages: " + locale;
    }
}
