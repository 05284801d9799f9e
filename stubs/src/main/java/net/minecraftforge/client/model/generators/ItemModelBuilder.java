// Stand-in for the host's class net.minecraftforge.client.model.generators.ItemModelBuilder.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    private final ResourceLocation location;
    private final ResourceLocation parent;
    private final JsonObject textures = new JsonObject();

    public ItemModelBuilder(ResourceLocation location, ResourceLocation parent) {
        this.location = location;
        this.parent = parent;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    /**
     * Unlike Forge's builder, which asks the ExistingFileHelper, this makes no check, so an
     * unknown texture is not rejected.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        if (textures.size() > 0) {
            json.add("textures", textures.deepCopy());
        }
        return json;
    }
}
