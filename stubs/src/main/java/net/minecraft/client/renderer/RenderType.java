// Stand-in for the host's class net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    // Built-in types are made once per factory and arguments, so equal requests share one type.
    private static final Map<List<Object>, RenderType> BUILT_IN = new HashMap<>();

    /**
     * Format, mode, buffer size and both flags are dropped here, while the host's type keeps them
     * to build and sort its buffer.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    // The texture of a composite type; null for any other type.
    public ResourceLocation texture() {
        return null;
    }

    // The shader a composite type's shard supplies at draw time; null for any other type.
    public ShaderInstance shader() {
        return null;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    // A built-in type here carries only its texture.
    private static RenderType builtIn(String factory, ResourceLocation texture, boolean flag) {
        return BUILT_IN.computeIfAbsent(List.of(factory, texture, flag), key -> m_173215_(factory, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(flag)));
    }

    public static RenderType m_110431_(ResourceLocation texture) {
        return builtIn("m_110431_", texture, true);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return builtIn("m_110458_", texture, true);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return builtIn("m_110488_", texture, false);
    }

    public static RenderType m_234335_(ResourceLocation texture, boolean outline) {
        return builtIn("m_234335_", texture, outline);
    }

    static final class CompositeRenderType extends RenderType {
        public final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
            this.state = state;
        }

        @Override
        public ResourceLocation texture() {
            return state.textureState == null ? null : state.textureState.texture;
        }

        @Override
        public ShaderInstance shader() {
            return state.shaderState == null ? null : state.shaderState.shader.get();
        }
    }

    public static final class CompositeState {
        public final ShaderStateShard shaderState;
        public final TextureStateShard textureState;

        /**
         * The outline flag is ignored and only the shader and texture are kept, whereas the host's
         * state keeps every shard and the outline property.
         */
        CompositeState(CompositeStateBuilder b, boolean outline) {
            this.shaderState = b.shaderState;
            this.textureState = b.textureState;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static final class CompositeStateBuilder {
            private ShaderStateShard shaderState;
            private TextureStateShard textureState;

            public CompositeStateBuilder m_173292_(ShaderStateShard shaderState) {
                this.shaderState = shaderState;
                return this;
            }

            public CompositeStateBuilder m_173290_(TextureStateShard textureState) {
                this.textureState = textureState;
                return this;
            }

            /**
             * This builder method and the three after it drop their shard and return the builder
             * unchanged, whereas the host's builder stores each one.
             */
            public CompositeStateBuilder m_110685_(TransparencyStateShard transparencyState) {
                return this;
            }

            public CompositeStateBuilder m_110671_(LightmapStateShard lightmapState) {
                return this;
            }

            public CompositeStateBuilder m_110677_(OverlayStateShard overlayState) {
                return this;
            }

            public CompositeStateBuilder m_110661_(CullStateShard cullState) {
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(this, outline);
            }
        }
    }
}
