// Stand-in for the host's class com.mojang.blaze3d.vertex.DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85812_ = new VertexFormat("f_85812_");
    public static final VertexFormat f_85818_ = new VertexFormat("f_85818_");
}
