/*
 * Draws an entity that supplies an item stack by rendering that stack with the GROUND transform
 * instead of a model of its own. The pose is scaled by a per-instance factor and turned before
 * drawing, the light level can be pinned at full, and the texture location reported is the same
 * for every entity.
 */
package quaroren.lategamegolems.items.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

public class TeleportPearlRenderer <T extends Entity & ItemSupplier> extends EntityRenderer<T>
{
   /**
    * 3.5 blocks squared is 12.25.
    */
   private static final float MIN_CAMERA_DISTANCE_SQUARED = 3.5F * 3.5F;
   private final ItemRenderer itemRenderer;
   private final float scale;
   private final boolean fullBright;

   /**
    * scale multiplies all three axes of the pose; fullBright makes m_6086_ report 15 for every
    * position.
    */
   public TeleportPearlRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
      super(context);
      this.itemRenderer = context.m_174025_();
      this.scale = scale;
      this.fullBright = fullBright;
   }

   /**
    * Defaults to a scale of 1.0 and normal lighting.
    */
   public TeleportPearlRenderer(EntityRendererProvider.Context context) {
      this(context, 1.0F, false);
   }

   protected int m_6086_(T entity, BlockPos blockPos) {
      return this.fullBright ? 15 : super.m_6086_(entity, blockPos);
   }

   public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
      // Draws unless both hold: f_19797_ is under 2 and m_20280_ from the entity returned by
      // f_114476_.f_114358_.m_90592_() is under 12.25; at f_19797_ 1 and a value of 9.0 nothing is
      // drawn, at 1 and 16.0 it is.
      if (entity.f_19797_ >= 2 || !(this.f_114476_.f_114358_.m_90592_().m_20280_(entity) < MIN_CAMERA_DISTANCE_SQUARED)) {
         poseStack.m_85836_();
         poseStack.m_85841_(this.scale, this.scale, this.scale);
         poseStack.m_252781_(this.f_114476_.m_253208_());
         // A further 180-degree turn about this axis follows the dispatcher rotation from
         // m_253208_.
         poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
         this.itemRenderer.m_174269_(entity.m_7846_(), ItemTransforms.TransformType.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_19879_());
         poseStack.m_85849_();
         super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
      }
   }

   public ResourceLocation m_5478_(Entity entity) {
      return new ResourceLocation("lategamegolems","lgg_pearl");
   }
}
