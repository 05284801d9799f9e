// Stand-in for the host's class net.minecraft.client.gui.components.Widget.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface Widget {
    void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
