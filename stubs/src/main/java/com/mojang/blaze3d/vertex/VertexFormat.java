// Stand-in for the host's class com.mojang.blaze3d.vertex.VertexFormat.
package com.mojang.blaze3d.vertex;

// The stand-in keeps no element layout; a format is known by its name.
public class VertexFormat {
    public final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    public enum Mode { QUADS }
}
