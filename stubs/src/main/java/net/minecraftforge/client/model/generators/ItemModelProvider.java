// Stand-in for the host's class net.minecraftforge.client.model.generators.ItemModelProvider.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    /**
     * The helper is dropped, so no parent model is checked; Forge's provider throws when the
     * parent is not found.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    @Override
    public void run() throws IOException {
        generatedModels.clear();
        registerModels();
        for (ItemModelBuilder model : generatedModels.values()) {
            DataProvider.saveStable(model.toJson(), output.json("assets", "models", model.getLocation()));
        }
    }

    // A bare name is a model of this mod under "item/"; the last call for a name wins.
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ResourceLocation location = name.contains(":") ? new ResourceLocation(name) : modLoc(name);
        if (!location.m_135815_().startsWith("item/")) {
            location = new ResourceLocation(location.m_135827_(), "item/" + location.m_135815_());
        }
        // Forge's provider reuses the builder already stored for the name and keeps its earlier
        // textures; here a new builder replaces it.
        ItemModelBuilder builder = new ItemModelBuilder(location, parent);
        generatedModels.put(location, builder);
        return builder;
    }

    public ItemModelBuilder singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation("minecraft", name);
    }

    @Override
    public String m_6055_() {
        return "Item Models: " + modid;
    }
}
