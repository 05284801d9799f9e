/*
 * Renders armor and ammo-box overlays for an LGGEntityDeactive, using the same bone show-and-hide
 * scheme as the active entity's armor layer. When armor is worn, the armor bones are revealed and
 * two extra passes are drawn: one with the armor texture, and one whose vertex buffer comes from
 * the CRACK_LAYER render type. With armor NONE, the bones are hidden and neither pass runs.
 * hasMinigun controls the ammo-box bone and an ammo-texture pass. Nothing happens while m_20145_
 * returns true.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class LGGEntityDeactiveArmorLayer extends GeoRenderLayer<LGGEntityDeactive> {
    /**
     * Maps each worn armor type to its texture. NONE has no entry because that value takes the
     * hide branch.
     */
    private static final Map<LGGEntityDeactive.LGGArmor, ResourceLocation> ARMOR_TEXTURES = ImmutableMap.of(
            LGGEntityDeactive.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"),
            LGGEntityDeactive.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"),
            LGGEntityDeactive.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"),
            LGGEntityDeactive.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png")
    );
    /**
     * Texture for the extra pass drawn while the entity has a minigun.
     */
    private static final ResourceLocation AMMO_TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    /**
     * A single overlay texture used with every armor type. Unlike the crack textures of the active
     * entity, it does not vary by level.
     */
    public static final ResourceLocation CRACK_LAYER = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_deactive_layer.png");

    public LGGEntityDeactiveArmorLayer(GeoRenderer<LGGEntityDeactive> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, LGGEntityDeactive animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        if (!animatable.m_20145_()) {
            LGGEntityDeactive.LGGArmor lggArmor = animatable.getLGGEntityArmor();
            // Each bone is fetched with Optional.get, so the model must define all of these names,
            // or NoSuchElementException is thrown.
            GeoBone chestArmor = bakedModel.getBone("chest_armor").get();
            GeoBone torsoArmor = bakedModel.getBone("torso_armor").get();
            GeoBone headArmor = bakedModel.getBone("head_armor").get();
            GeoBone rightArmArmor = bakedModel.getBone("right_arm_armor").get();
            GeoBone leftArmArmor = bakedModel.getBone("left_arm_armor").get();
            GeoBone leftLegArmor = bakedModel.getBone("left_leg_armor").get();
            GeoBone rightLegArmor = bakedModel.getBone("right_leg_armor").get();
            // Fetched with get, so here the ammobox bone is required, unlike in the active
            // entity's armor layer. It is hidden whenever hasMinigun is false.
            GeoBone ammobox = bakedModel.getBone("ammobox").get();
            ammobox.setHidden(!animatable.hasMinigun());


            if (animatable.hasMinigun())
            {
                RenderType lggArmorRenderType = RenderType.m_110431_(AMMO_TEXTURE);
                // Renders the whole default model with the ammo texture, using the incoming light
                // and a fixed all-ones colour.
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }

            // Visibility is set before the passes below so that they include the armor bones. The
            // isHidden checks only skip writes that would change nothing.
            if (lggArmor != LGGEntityDeactive.LGGArmor.NONE) {
                if (chestArmor.isHidden()) {
                    chestArmor.setHidden(false);
                }
                if (torsoArmor.isHidden()) {
                    torsoArmor.setHidden(false);
                }
                if (headArmor.isHidden()) {
                    headArmor.setHidden(false);
                }
                if (rightArmArmor.isHidden()) {
                    rightArmArmor.setHidden(false);
                }
                if (leftArmArmor.isHidden()) {
                    leftArmArmor.setHidden(false);
                }
                if (leftLegArmor.isHidden()) {
                    leftLegArmor.setHidden(false);
                }
                if (leftLegArmor.isHidden()) {
                    chestArmor.setHidden(false);
                }
                if (rightLegArmor.isHidden()) {
                    rightLegArmor.setHidden(false);
                }
                // lggArmor is not NONE here, so the lookup lands on one of the four mapped
                // textures.
                ResourceLocation texture = ARMOR_TEXTURES.get(lggArmor);
                RenderType lggArmorRenderType = RenderType.m_110431_(texture);
                // Built next to the armor render type. Only its buffer is used, as the target of
                // the second pass.
                RenderType lggArmorCrackRenderType = RenderType.m_110431_(CRACK_LAYER);
                // First pass draws the armor texture. The next call draws a second pass into the
                // buffer taken from the CRACK_LAYER render type.
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorCrackRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            } else {
                if (!chestArmor.isHidden()) {
                    chestArmor.setHidden(true);
                }
                if (!torsoArmor.isHidden()) {
                    torsoArmor.setHidden(true);
                }
                if (!headArmor.isHidden()) {
                    headArmor.setHidden(true);
                }
                if (!rightArmArmor.isHidden()) {
                    rightArmArmor.setHidden(true);
                }
                if (!leftArmArmor.isHidden()) {
                    leftArmArmor.setHidden(true);
                }
                if (!leftLegArmor.isHidden()) {
                    leftLegArmor.setHidden(true);
                }
                if (!leftLegArmor.isHidden()) {
                    chestArmor.setHidden(true);
                }
                if (!rightLegArmor.isHidden()) {
                    rightLegArmor.setHidden(true);
                }


            }
        }
    }
}
