// Stand-in for the host's class net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class Screen {
    // Each blit: the texture bound in slot 0, where it went (x, y, width, height) and the part of
    // the texture it took (u, v, width, height, texture width and height).
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
    }

    public record Tooltip(Component text, int x, int y) {
    }

    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final List<Widget> f_169369_ = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Tooltip> tooltips = new ArrayList<>();
    public int backgroundsRendered;

    protected Screen(Component title) {
        this.title = title;
    }

    // Opens the screen at the given size on the client, as the host does before the first draw.
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        f_169369_.clear();
        init();
    }

    protected void init() {
    }

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : new ArrayList<>(f_169369_)) widget.m_86412_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack poseStack) {
        // Counts calls and draws nothing, unlike the host's dimmed or dirt background.
        backgroundsRendered++;
    }

    public void m_96602_(PoseStack poseStack, Component text, int x, int y) {
        // Records the tooltip; the host draws it at once.
        tooltips.add(new Tooltip(text, x, y));
    }

    protected <T extends Widget> T m_169394_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    /** onClose: the host sets no screen, which removes this one. */
    public void m_7379_() {
        m_7861_();
    }

    /** removed: called however the screen goes, also when the server closes the menu. */
    public void m_7861_() {
    }

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        // The texture is taken as 256 by 256, the host's size for GUI sheets.
        m_93160_(poseStack, x, y, width, height, u, v, width, height, 256, 256);
    }

    // Static in the host; here it records on the screen that draws.
    public void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(RenderSystem.shaderTextures[0], x, y, width, height, u, v));
    }
}
