/*
 * Draws an LGGEntity's eye overlay by rendering the baked model again with a texture picked by the
 * entity's eye colour. BLUE and YELLOW map to their own textures, while NONE falls back to the red
 * texture. The pass uses a different RenderType factory than the other layers. It also uses a
 * fixed light value in place of the incoming packedLight.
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
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class LGGEntityEyesLayer extends GeoRenderLayer<LGGEntity> {

    /**
     * Only BLUE and YELLOW have entries here. NONE is routed to RED_EYES before any lookup.
     */
    private static final Map<LGGEntity.LGGEyes, ResourceLocation> EYE_TEXTURES = ImmutableMap.of(LGGEntity.LGGEyes.BLUE,
            new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_blue.png"), LGGEntity.LGGEyes.YELLOW, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_yellow.png")

    );

    /**
     * Texture drawn when the eye colour is NONE.
     */
    public static final ResourceLocation RED_EYES = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_red.png");
    public LGGEntityEyesLayer(GeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, LGGEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Runs the inherited layer render first, then adds the eye pass below.
        super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);

        if (!animatable.m_20145_()) {
            LGGEntity.LGGEyes eyesColor = animatable.getLGGEntityEyesColor();
            if (eyesColor != LGGEntity.LGGEyes.NONE)
            {

                ResourceLocation texture = EYE_TEXTURES.get(eyesColor);
                RenderType lggArmorRenderType = RenderType.m_110488_(texture);
                // Uses the baked model handed to this call rather than the default one. The
                // constant 15728640 replaces packedLight, so the eyes' lighting does not follow
                // the surrounding light.
                getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }else {
                // The NONE case still draws eyes, using the red texture with the same fixed light
                // value.
                RenderType lggArmorRenderType = RenderType.m_110488_(RED_EYES);
                getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, lggArmorRenderType, bufferSource.m_6299_(lggArmorRenderType), partialTick, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);

            }
        }

    }
}
