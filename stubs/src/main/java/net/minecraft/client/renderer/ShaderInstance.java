// Stand-in for the host's class net.minecraft.client.renderer.ShaderInstance.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

// No shader is compiled: the instance keeps its name and vertex format.
public class ShaderInstance {
    public final ResourceProvider resourceProvider;
    public final ResourceLocation name;
    public final VertexFormat format;

    /**
     * Reads nothing, so never throws.
     */
    public ShaderInstance(ResourceProvider resourceProvider, ResourceLocation name, VertexFormat format) throws IOException {
        this.resourceProvider = resourceProvider;
        this.name = name;
        this.format = format;
    }
}
