// Stand-in for the host's class net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

// Draws nothing: each item draw is recorded with its stack and transform type.
public class ItemRenderer {
    public record Draw(ItemStack stack, ItemTransforms.TransformType transformType) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transformType, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
        // An empty stack has nothing to draw.
        if (stack.m_41619_())
            return;
        draws.add(new Draw(stack, transformType));
    }
}
