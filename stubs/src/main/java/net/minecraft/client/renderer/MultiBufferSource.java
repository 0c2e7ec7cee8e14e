// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

/** Hands out a vertex consumer per render type. */
public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /**
     * Nothing is drawn: each render type's consumer counts the vertices it is given (each endVertex),
     * keyed by the render type's name, until {@link #reset()}.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<String, Integer> vertices = new TreeMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new Counter(type.f_110133_);
        }

        /** endBatch: sets the type's state up and clears it, as drawing would; the counts stay. */
        public void m_109912_(RenderType type) {
            type.m_110185_();
            type.m_110188_();
        }

        /** Vertices emitted per render type name since the last reset. */
        public Map<String, Integer> counts() {
            return Collections.unmodifiableMap(vertices);
        }

        public void reset() {
            vertices.clear();
        }

        private final class Counter implements VertexConsumer {
            private final String name;

            Counter(String name) {
                this.name = name;
            }

            @Override
            public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
                return this;
            }

            @Override
            public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
                return this;
            }

            @Override
            public VertexConsumer m_7421_(float u, float v) {
                return this;
            }

            @Override
            public VertexConsumer m_86008_(int overlay) {
                return this;
            }

            @Override
            public VertexConsumer m_85969_(int light) {
                return this;
            }

            @Override
            public VertexConsumer m_5601_(float x, float y, float z) {
                return this;
            }

            @Override
            public void m_5752_() {
                vertices.merge(name, 1, Integer::sum);
            }
        }
    }
}
