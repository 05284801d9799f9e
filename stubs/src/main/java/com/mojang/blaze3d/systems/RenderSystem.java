// Stand-in for the host's class com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.resources.ResourceLocation;

// No GL: only the shader textures are kept, for the blits that draw them.
public class RenderSystem {
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_69408_(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
    }

    public static void m_69453_() {
    }

    public static void m_157456_(int slot, ResourceLocation texture) {
        shaderTextures[slot] = texture;
    }
}
