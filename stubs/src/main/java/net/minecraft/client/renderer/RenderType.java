// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/** A name plus the state shards it draws with; buffers count vertices under the name. */
public class RenderType extends RenderStateShard {
    /** Setting up or clearing a render type sets up or clears each of its shards. */
    private RenderType(String name, CompositeState state) {
        super(name, () -> state.states.forEach(RenderStateShard::m_110185_),
                () -> state.states.forEach(RenderStateShard::m_110188_));
    }

    /** create: the format, mode and buffer flags do not matter here. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state);
    }

    private static RenderType textured(String name, ResourceLocation texture) {
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true));
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return textured("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return textured("entity_translucent", texture);
    }

    /** entityTranslucentEmissive */
    public static RenderType m_234338_(ResourceLocation texture) {
        return textured("entity_translucent_emissive", texture);
    }

    /** lightning */
    public static RenderType m_110502_() {
        return m_173215_("lightning", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, true,
                CompositeState.m_110628_().m_110691_(false));
    }

    /** The shards a render type is built from, in the order they were set. */
    public static final class CompositeState {
        private final List<RenderStateShard> states;

        private CompositeState(List<RenderStateShard> states) {
            this.states = List.copyOf(states);
        }

        /** builder */
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private final List<RenderStateShard> states = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) {
                states.add(shard);
                return this;
            }

            /** setShaderState */
            public CompositeStateBuilder m_173292_(ShaderStateShard shard) {
                return add(shard);
            }

            /** setTextureState */
            public CompositeStateBuilder m_173290_(TextureStateShard shard) {
                return add(shard);
            }

            /** setTransparencyState */
            public CompositeStateBuilder m_110685_(TransparencyStateShard shard) {
                return add(shard);
            }

            /** setDepthTestState */
            public CompositeStateBuilder m_110663_(DepthTestStateShard shard) {
                return add(shard);
            }

            /** setWriteMaskState */
            public CompositeStateBuilder m_110687_(WriteMaskStateShard shard) {
                return add(shard);
            }

            /** setCullState */
            public CompositeStateBuilder m_110661_(CullStateShard shard) {
                return add(shard);
            }

            /** setLightmapState */
            public CompositeStateBuilder m_110671_(LightmapStateShard shard) {
                return add(shard);
            }

            /** createCompositeState; the outline flag is not kept. */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(states);
            }
        }
    }
}
