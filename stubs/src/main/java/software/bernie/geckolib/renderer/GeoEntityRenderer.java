// Stand-in for the host's class software.bernie.geckolib.renderer.GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return getTextureLocation(animatable);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        defaultRender(poseStack, entity, bufferSource, null, null, partialTick, packedLight, OverlayTexture.f_118083_);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** On the first pass, one animation step of the entity (instance id = entity id) before the bones. */
    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!isReRender) {
            // The walk cycle (limb swing) comes from the host's movement physics, which the
            // stand-in has none of, so it stays 0 and the entity counts as not moving.
            AnimationState<T> state = new AnimationState<>(0, 0, partialTick, false);
            state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(netHeadYaw(animatable, partialTick), lerp(partialTick, animatable.f_19860_, animatable.m_146909_())));
            this.model.handleAnimations(animatable, animatable.m_19879_(), state);
        }
        // The pose stack is not turned to the body's yaw or tilted for death here, unlike
        // GeckoLib's actuallyRender, which applies those rotations before drawing the bones.
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    private static float netHeadYaw(Entity entity, float partialTick) {
        if (!(entity instanceof LivingEntity living))
            return 0;
        // Both angles are blended with a plain lerp, unlike GeckoLib's rotation lerp that takes
        // the short way round: going from 350 to 10 at partial tick 0.5 gives 350 + 0.5 × (10 −
        // 350) = 180 here, where GeckoLib gets 0.
        float yaw = lerp(partialTick, living.f_20886_, living.f_20885_) - lerp(partialTick, living.f_20884_, living.f_20883_);
        yaw %= 360F;
        return yaw >= 180F ? yaw - 360F : yaw < -180F ? yaw + 360F : yaw;
    }

    private static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
