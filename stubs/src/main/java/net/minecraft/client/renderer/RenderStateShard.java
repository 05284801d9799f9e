// Stand-in for the host's class net.minecraft.client.renderer.RenderStateShard.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

// Only the shader and texture shards keep what they are made of: nothing draws, so nothing reads the rest.
public abstract class RenderStateShard {
    protected static final TransparencyStateShard f_110135_ = new TransparencyStateShard("f_110135_", () -> {}, () -> {});
    protected static final LightmapStateShard f_110153_ = new LightmapStateShard("f_110153_");
    protected static final OverlayStateShard f_110155_ = new OverlayStateShard("f_110155_");
    protected static final CullStateShard f_110110_ = new CullStateShard("f_110110_");

    /**
     * Drops the name and both runnables, so a shard here never sets up or clears render state,
     * unlike the host's, which runs them around each draw.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
    }

    public static class ShaderStateShard extends RenderStateShard {
        public final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> {}, () -> {});
            this.shader = shader;
        }
    }

    public static class TextureStateShard extends RenderStateShard {
        public final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture", () -> {}, () -> {});
            this.texture = texture;
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    public static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }
}
