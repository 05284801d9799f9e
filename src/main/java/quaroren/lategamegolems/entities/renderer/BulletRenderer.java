/*
 * Draws a fired bullet as a small box with a fixed light level, plus a flat muzzle flash on the
 * bullet's first tick. m_7392_ orients the pose by the bullet's yaw and its m_146909_ value, then
 * renderPart emits six faces through renderQuad and renderQuadTop, which all end in addVertex. The
 * flash goes through render2D as one quad. m_5523_ returns true for every camera, so the renderer
 * reports the bullet visible in any view.
 */
package quaroren.lategamegolems.entities.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;

import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BulletRenderer extends EntityRenderer<BulletEntity>{

    public BulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Texture for the box body, requested through RenderType.m_110458_.
     */
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    /**
     * Flash textures keyed 1 to 8 by the bullet's randomInt; any other key gives null from get.
     */
    private static final Map<Integer, ResourceLocation> TEXTURES = ImmutableMap.of(1,
        new ResourceLocation("lategamegolems", "textures/entity/minigunflash1.png"),
        2, new ResourceLocation("lategamegolems", "textures/entity/minigunflash2.png"),
        3, new ResourceLocation("lategamegolems", "textures/entity/minigunflash3.png"),
        4, new ResourceLocation("lategamegolems", "textures/entity/minigunflash4.png"),
        5, new ResourceLocation("lategamegolems", "textures/entity/minigunflash5.png"),
        6, new ResourceLocation("lategamegolems", "textures/entity/minigunflash6.png"),
        7, new ResourceLocation("lategamegolems", "textures/entity/minigunflash7.png"),
        8, new ResourceLocation("lategamegolems", "textures/entity/minigunflash8.png"));
    
    
    @Override
    public void m_7392_(BulletEntity bulletEntity, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource multiBufferSource, int packedLight) {

        matrixStack.m_85836_();

        // Lifts the bullet 0.14 before rotating, so both rotations turn about that raised point.
        matrixStack.m_252880_(0.0F, 0.14F, 0.0F);
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(entityYaw));
        matrixStack.m_252781_(Axis.f_252495_.m_252977_(bulletEntity.m_146909_()));

        // Half-extents: the box is 0.08 across in X and Y and 0.4 long along Z.
        float length = 0.2F;
        float height = 0.04F;

        // Tint 1, 1, 0.5 at full alpha, with the full 0 to 1 texture range on the sides.
        renderPart(matrixStack, multiBufferSource.m_6299_(RenderType.m_110458_(BEAM_LOCATION)), 1f, 1f, 0.5f, 1f, -height, height, -height, height, -length, length, 0, 1f, 0f, 1f);

        matrixStack.m_85849_();

        // Muzzle flash on the first tick only
        if (bulletEntity.f_19797_ == 1){

            matrixStack.m_85836_();

            // The flash repeats the 0.14 lift and uses its own rotation instead of the yaw and
            // m_146909_ turns, so it is not tilted with the box.
            matrixStack.m_252880_(0.0F, 0.14F, 0.0F);
            matrixStack.m_252781_(this.f_114476_.m_253208_());

            float sizedecrease = 1.0F;

            // A square 2 units wide at z = 0, white and opaque so the flash texture shows its own
            // colours.
            render2D(matrixStack, multiBufferSource.m_6299_(LaserBeamRenderType.flamer(TEXTURES.get(bulletEntity.randomInt))), 1.0F, 1.0F, 1.0F, 1.0F, -sizedecrease, sizedecrease, -sizedecrease, sizedecrease, 0, 1f, 0f, 1f);

            matrixStack.m_85849_();
        }
    }

    private static void render2D(PoseStack matrices, VertexConsumer vertexConsumers, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minU, float maxU, float minV, float maxV) {
		PoseStack.Pose pose = matrices.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0.0F, 0.0F);
	}
    
    @Override
    public boolean m_5523_(BulletEntity bulletEntity, Frustum camera, double camX, double camY, double camZ) {
        return true;
     }
    

    /**
     * Top at maxY and bottom at minY sample only the 0.4 to 0.7 UV square, while the four sides at
     * minZ, minX, maxZ and maxX use the UV range passed in.
     */
    private static void renderPart(PoseStack matrices, VertexConsumer vertexConsumers, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
		PoseStack.Pose pose = matrices.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();
		renderQuadTop(matrix4f, matrix3f, vertexConsumers, 0.4f, 0.7f, 0.4f, 0.7f, red, green, blue, alpha, minX, maxX, maxY, minZ, maxZ);
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, minZ, minZ);
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, minX, minX, minY, maxY, minZ, maxZ);
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, maxZ, maxZ);
		renderQuad(matrix4f, matrix3f, vertexConsumers, minU, maxU, minV, maxV, red, green, blue, alpha, maxX, maxX, minY, maxY, minZ, maxZ);
		renderQuadTop(matrix4f, matrix3f, vertexConsumers, 0.4f, 0.7f, 0.4f, 0.7f, red, green, blue, alpha, minX, maxX, minY, minZ, maxZ);
	}

    /**
     * Emits four corners from (x2, z2) to (x1, z1) at y1 and back at y2, so equal x values give a
     * face in an X plane and equal z values one in a Z plane.
     */
    private static void renderQuad(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer vertexConsumer, float u1, float u2, float v1, float v2, float red, float green, float blue, float alpha, float x1, float x2, float y1, float y2, float z1, float z2) {
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v2, red, green, blue, alpha, x2, y1, z2);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v2, red, green, blue, alpha, x1, y1, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v1, red, green, blue, alpha, x1, y2, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v1, red, green, blue, alpha, x2, y2, z2);
	}

    /**
     * Flat face at height y with corners in the order (x1, z1), (x2, z1), (x2, z2), (x1, z2).
     */
    private static void renderQuadTop(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer vertexConsumer, float u1, float u2, float v1, float v2, float red, float green, float blue, float alpha, float x1, float x2, float y, float z1, float z2) {
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v2, red, green, blue, alpha, x1, y, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u2, v1, red, green, blue, alpha, x2, y, z1);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v1, red, green, blue, alpha, x2, y, z2);
	    addVertex(matrix4f, matrix3f, vertexConsumer, u1, v2, red, green, blue, alpha, x1, y, z2);
	}

    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z) {
		// Each vertex gets the constant light 15728880 instead of the packedLight the renderer
		// receives, no overlay, and the same up-facing normal (0, 1, 0) whatever the face.
		consumer.m_252986_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0f, 1f, 0f).m_5752_();
	}
    

    @Override
    public ResourceLocation m_5478_(BulletEntity bulletEntity) {
        // No texture is returned here; m_7392_ picks its textures through the render types it
        // requests.
        return null;
    }

	
}
