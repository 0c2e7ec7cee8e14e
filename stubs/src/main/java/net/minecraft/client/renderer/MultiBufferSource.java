// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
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
     * keyed by who is drawing (the {@link #drawer}, named by the client) and the render type's name,
     * until {@link #reset()}.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<String, Map<String, Integer>> vertices = new LinkedHashMap<>();
        private String drawer = "";

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return counter(type.f_110133_);
        }

        /** A consumer counting under that name, for what is drawn without a render type (particle sheets). */
        public VertexConsumer counter(String name) {
            return new Counter(name);
        }

        /** Who is drawing now. */
        public String drawer() {
            return drawer;
        }

        /** Vertices from now on count under that drawer's name (listed in the counts even if it draws nothing). */
        public void drawer(String name) {
            drawer = name;
            vertices.putIfAbsent(name, new TreeMap<>());
        }

        /** endBatch: sets the type's state up and clears it, as drawing would; the counts stay. */
        public void m_109912_(RenderType type) {
            type.m_110185_();
            type.m_110188_();
        }

        /** Vertices emitted since the last reset per drawer (in the order they were named), then per render type name. */
        public Map<String, Map<String, Integer>> counts() {
            Map<String, Map<String, Integer>> copy = new LinkedHashMap<>();
            vertices.forEach((drawer, types) -> copy.put(drawer, Collections.unmodifiableMap(new TreeMap<>(types))));
            return Collections.unmodifiableMap(copy);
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
                vertices.computeIfAbsent(drawer, d -> new TreeMap<>()).merge(name, 1, Integer::sum);
            }
        }
    }
}
