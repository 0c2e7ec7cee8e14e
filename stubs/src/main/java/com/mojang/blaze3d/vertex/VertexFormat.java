// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.VertexFormat.
package com.mojang.blaze3d.vertex;

/** A vertex layout, known here by its name only. */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Mode {
        QUADS
    }
}
