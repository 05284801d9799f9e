/*
 * Shows or hides an LGGEntity's armor and ammo-box bones and draws extra texture passes over the
 * model for them on each call. The armor value drives the armor part. With any armor, the armor
 * bones are made visible and the model is rendered again with that armor's texture. With NONE, the
 * bones are hidden and no armor pass runs. hasMinigun controls the ammo-box bone and an
 * ammo-texture pass. Bone visibility is stored on the bones themselves, so it is rewritten each
 * call to follow changes on the entity.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class LGGEntityArmorLayer extends GeoRenderLayer<LGGEntity> {
    /**
     * Texture for the extra pass drawn while the entity has a minigun.
     */
    private static final ResourceLocation AMMO_TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    /**
     * Maps each worn armor type to its texture. NONE has no entry because it takes the hide branch
     * instead.
     */
    private static final Map<LGGEntity.LGGArmor, ResourceLocation> ARMOR_TEXTURES = ImmutableMap.of(
            LGGEntity.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"),
            LGGEntity.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"),
            LGGEntity.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"),
            LGGEntity.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png")
    );

    public LGGEntityArmorLayer(GeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, LGGEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        if (!animatable.m_20145_()) {
            LGGEntity.LGGArmor lggArmor = animatable.getLGGEntityArmor();
            // Optional.get throws NoSuchElementException when a named bone is absent, so the model
            // must define all seven armor bones.
            GeoBone chestArmor = bakedModel.getBone("chest_armor").get();
            GeoBone torsoArmor = bakedModel.getBone("torso_armor").get();
            GeoBone headArmor = bakedModel.getBone("head_armor").get();
            GeoBone rightArmArmor = bakedModel.getBone("right_arm_armor").get();
            GeoBone leftArmArmor = bakedModel.getBone("left_arm_armor").get();
            GeoBone leftLegArmor = bakedModel.getBone("left_leg_armor").get();
            GeoBone rightLegArmor = bakedModel.getBone("right_leg_armor").get();


            // Unlike the armor bones, a missing ammobox bone is tolerated here. When present, it
            // is hidden whenever hasMinigun is false.
            bakedModel.getBone("ammobox").ifPresent(bone -> {
                bone.setHidden(!animatable.hasMinigun());
            });

            if (animatable.hasMinigun())
            {
                RenderType lggArmorRenderType = RenderType.m_110431_(AMMO_TEXTURE);
                // Renders the whole default model with the ammo texture, using the incoming light
                // and a fixed all-ones colour.
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }

            // Visibility is set before rendering so that the armor pass below includes the armor
            // bones. The isHidden checks only skip writes that would change nothing.
            if (lggArmor != LGGEntity.LGGArmor.NONE) {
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
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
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
