// Stand-in for the host's class net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public Path getOutputFolder() {
        return root;
    }

    // <root>/<pack>/<namespace>/<kind>/<path>.json; pack is "data" or "assets".
    public Path json(String pack, String kind, ResourceLocation id) {
        return root.resolve(pack).resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
    }
}
