/*
 * Draws a flame projectile as two flat quads under one rotation: first a faint coloured glow, then
 * a smaller textured flame whose picture depends on the entity's variant. Size grows with the
 * entity's age and is interpolated within the tick. The MAGIC data flag swaps the glow texture and
 * colour and the set of flame pictures. All geometry goes through render2D, renderQuad and
 * addVertex, one quad per call at a fixed light value.
 */
package quaroren.lategamegolems.entities.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class FlameRenderer extends EntityRenderer<FlameEntity> {

    public FlameRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/flameglow.png");

    public static final ResourceLocation BEAM_LOCATION_MAGIC = new ResourceLocation("lategamegolems", "textures/entity/magicflameglow.png");

    public static final ResourceLocation SIDES_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/flamesides3.png");

    /**
     * Eight flame pictures keyed by FlameEntity.Variant TYPE1 to TYPE8; a variant without an entry
     * would give null from get.
     */
    private static final Map<FlameEntity.Variant, ResourceLocation> TEXTURES = ImmutableMap.of(
        FlameEntity.Variant.TYPE1, new ResourceLocation("lategamegolems", "textures/entity/flamesides1.png"),
        FlameEntity.Variant.TYPE2, new ResourceLocation("lategamegolems", "textures/entity/flamesides2.png"),
        FlameEntity.Variant.TYPE3, new ResourceLocation("lategamegolems", "textures/entity/flamesides3.png"),
        FlameEntity.Variant.TYPE4, new ResourceLocation("lategamegolems", "textures/entity/flamesides4.png"),
        FlameEntity.Variant.TYPE5, new ResourceLocation("lategamegolems", "textures/entity/flamesides5.png"),
        FlameEntity.Variant.TYPE6, new ResourceLocation("lategamegolems", "textures/entity/flamesides6.png"),
        FlameEntity.Variant.TYPE7, new ResourceLocation("lategamegolems", "textures/entity/flamesides7.png"),
        FlameEntity.Variant.TYPE8, new ResourceLocation("lategamegolems", "textures/entity/flamesides8.png"));

    /**
     * Magic counterparts, keyed the same way and chosen when the MAGIC flag is set.
     */
    private static final Map<FlameEntity.Variant, ResourceLocation> TEXTURES_MAGIC = ImmutableMap.of(
        FlameEntity.Variant.TYPE1, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides1.png"),
        FlameEntity.Variant.TYPE2, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides2.png"),
        FlameEntity.Variant.TYPE3, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides3.png"),
        FlameEntity.Variant.TYPE4, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides4.png"),
        FlameEntity.Variant.TYPE5, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides5.png"),
        FlameEntity.Variant.TYPE6, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides6.png"),
        FlameEntity.Variant.TYPE7, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides7.png"),
        FlameEntity.Variant.TYPE8, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides8.png"));

    
    @Override
    public void m_7392_(FlameEntity flameEntity, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource multiBufferSource, int packedLight) {

        // Flame grows cubically with its age, interpolated between ticks
        float sizeOLD = 140 + ((flameEntity.f_19797_ * flameEntity.f_19797_ * flameEntity.f_19797_) * 0.1F);
        // Size for the next tick: at age 10 sizeOLD is 140 + 1000 × 0.1 = 240 and sizeNEW is 140 +
        // 1331 × 0.1 = 273.1.
        float sizeNEW = 140 + (((flameEntity.f_19797_+1) * (flameEntity.f_19797_+1) * (flameEntity.f_19797_+1)) * 0.1F);

        // Scaled to world units: 240 gives 0.6, and a flame at age 0 starts at 140 × 0.0025 =
        // 0.35.
        float size = (Mth.m_14179_(partialTick, sizeOLD, sizeNEW)) * 0.0025F;

        matrixStack.m_85836_();

        // Applies the rotation from this renderer's f_114476_ with no translation, so the quads
        // centre on the entity origin.
        matrixStack.m_252781_(this.f_114476_.m_253208_());

        // The glow is drawn at 2.5 times size and the flame picture at 2.0, so at size 0.6 the
        // glow reaches 1.5 from the centre and the picture 1.2, leaving a rim of glow.
        float sizedecrease = 2.5F;

        // MAGIC is read from m_20088_ on every frame, so a change to the flag shows on the next
        // frame drawn.
        if (flameEntity.m_20088_().m_135370_(FlameEntity.MAGIC)){

            // Magic glow tinted 0, 0.9, 1 at alpha 0.15, so it stays faint.
            render2D(matrixStack, multiBufferSource.m_6299_(RenderType.m_234335_(BEAM_LOCATION_MAGIC, false)), 0f, 0.9f, 1f, 0.15f, -size*sizedecrease, size*sizedecrease, -size*sizedecrease, size*sizedecrease, 0, 1f, 0f, 1f);

            sizedecrease = 2.0F;

            // A white, opaque tint leaves the flame texture's own colours.
            render2D(matrixStack, multiBufferSource.m_6299_(LaserBeamRenderType.rendertypeFlamer(TEXTURES_MAGIC.get(flameEntity.getVariant()))), 1.0F, 1.0F, 1.0F, 1.0F, -size*sizedecrease, size*sizedecrease, -size*sizedecrease, size*sizedecrease, 0, 1f, 0f, 1f);
        } else {

            // Normal glow tinted 1, 0.5, 0, also at alpha 0.15.
            render2D(matrixStack, multiBufferSource.m_6299_(RenderType.m_234335_(BEAM_LOCATION, false)), 1f, 0.5f, 0f, 0.15f, -size*sizedecrease, size*sizedecrease, -size*sizedecrease, size*sizedecrease, 0, 1f, 0f, 1f);

            sizedecrease = 2.0F;

            render2D(matrixStack, multiBufferSource.m_6299_(LaserBeamRenderType.rendertypeFlamer(TEXTURES.get(flameEntity.getVariant()))), 1.0F, 1.0F, 1.0F, 1.0F, -size*sizedecrease, size*sizedecrease, -size*sizedecrease, size*sizedecrease, 0, 1f, 0f, 1f);
        }


        matrixStack.m_85849_();
    }

    /**
     * One quad in the plane z = 0 of the current pose, spanning minX to maxX and minY to maxY.
     */
    private static void render2D(PoseStack matrices, VertexConsumer vertexConsumers, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minU, float maxU, float minV, float maxV) {
		PoseStack.Pose pose = matrices.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0.0F, 0.0F);
	}

    /**
     * Four corners from (x2, z2) to (x1, z1) at y1, then back at y2; render2D passes equal z
     * values, which gives a flat quad.
     */
    private static void renderQuad(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer vertexConsumer, float u1, float u2, float v1, float v2, float red, float green, float blue, float alpha, float x1, float x2, float y1, float y2, float z1, float z2) {
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v2, red, green, blue, alpha, x2, y1, z2);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v2, red, green, blue, alpha, x1, y1, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v1, red, green, blue, alpha, x1, y2, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v1, red, green, blue, alpha, x2, y2, z2);
	}

    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z) {
		// The constant light 15728880 replaces the packedLight argument, so brightness does not
		// follow the surroundings, and every vertex gets the same normal (0, 1, 0).
		consumer.m_252986_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0f, 1f, 0f).m_5752_();
	}
    

    @Override
    public ResourceLocation m_5478_(FlameEntity flameEntity) {
        // Returns no texture; the textures come from the render types m_7392_ requests.
        return null;
    }
}
