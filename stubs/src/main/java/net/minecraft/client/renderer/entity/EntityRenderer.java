// Stand-in for the host's class net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.dispatcher;
    }

    // No lighting in the stand-in: block light is 0 everywhere.
    protected int m_6086_(T entity, BlockPos pos) {
        return 0;
    }

    // Name tags drawn, in order (the entity's display name).
    public final List<Component> nameTags = new ArrayList<>();

    // The base only adds the name tag, when m_6512_ allows it.
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (m_6512_(entity))
            nameTags.add(entity.m_5446_());
    }

    // A name tag is shown for an entity with a custom name.
    protected boolean m_6512_(T entity) {
        return entity.m_8077_();
    }

    // No culling in the stand-in: every entity is in view.
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    public abstract ResourceLocation m_5478_(T entity);
}
