// Stand-in for the host's class com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.resources.ResourceLocation;

// No GL: the state asked for is only kept, so it can be read back.
public class RenderSystem {
    public static boolean blend;
    // Null factors stand for the default blend function.
    public static GlStateManager.SourceFactor srcFactor;
    public static GlStateManager.DestFactor dstFactor;
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_69478_() {
        blend = true;
    }

    public static void m_69461_() {
        blend = false;
    }

    public static void m_69408_(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
        srcFactor = src;
        dstFactor = dst;
    }

    public static void m_69453_() {
        srcFactor = null;
        dstFactor = null;
    }

    public static void m_157456_(int slot, ResourceLocation texture) {
        shaderTextures[slot] = texture;
    }
}
