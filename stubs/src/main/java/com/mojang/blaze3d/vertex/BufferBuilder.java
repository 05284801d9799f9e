// Stand-in for the host's class com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

// Records each finished vertex: its position, already transformed by the given matrix, and colour.
public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current = new Vertex();

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        current.position = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        current.color = new float[] {red, green, blue, alpha};
        return this;
    }

    /**
     * The UV, overlay, light and normal calls are ignored here, whereas the host's BufferBuilder
     * writes each into the vertex.
     */
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices.add(current);
        current = new Vertex();
    }

    public static final class Vertex {
        public Vector3f position;
        public float[] color;
    }
}
