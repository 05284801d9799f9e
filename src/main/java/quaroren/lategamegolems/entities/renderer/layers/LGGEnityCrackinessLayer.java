/*
 * Draws a crack overlay on an LGGEntity by rendering its default model a second time with a crack
 * texture picked by the entity's Crackiness. Which of two texture sets is used depends on armor:
 * the plain set when armor is NONE, the armor set otherwise. So at most one overlay pass runs per
 * call. Nothing is drawn while m_20145_ returns true or while crackiness is NONE.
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

public class LGGEnityCrackinessLayer extends GeoRenderLayer<LGGEntity> {

    /**
     * Crack textures for an unarmored entity, keyed by the three non-NONE Crackiness levels. NONE
     * has no entry because it is filtered out before any lookup.
     */
    private static final Map<LGGEntity.Crackiness, ResourceLocation> crackTextures = ImmutableMap.of(
            LGGEntity.Crackiness.LOW, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_low.png"),
            LGGEntity.Crackiness.MEDIUM, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_medium.png"),
            LGGEntity.Crackiness.HIGH, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_high.png")
    );
    /**
     * Same three levels as crackTextures, but pointing at the textures used when any armor is
     * worn.
     */
    private static final Map<LGGEntity.Crackiness, ResourceLocation> armorCrackTextures = ImmutableMap.of(
            LGGEntity.Crackiness.LOW, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_low_armor.png"),
            LGGEntity.Crackiness.MEDIUM, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_medium_armor.png"),
            LGGEntity.Crackiness.HIGH, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_high_armor.png")
    );


    public LGGEnityCrackinessLayer(GeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, LGGEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        if (!animatable.m_20145_()) {
            LGGEntity.Crackiness crackiness = animatable.getLGGEntityCrackiness();
            LGGEntity.LGGArmor armor = animatable.getLGGEntityArmor();
            // The two conditions differ only in the armor test, so exactly one of them matches
            // once crackiness is not NONE. Example: MEDIUM crackiness with IRON armor skips this
            // branch and takes the armorCrackTextures lookup below.
            if (crackiness != LGGEntity.Crackiness.NONE && armor == LGGEntity.LGGArmor.NONE)
            {

                ResourceLocation texture = crackTextures.get(crackiness);
                RenderType crackRenderType = RenderType.m_110431_(texture);
                // Re-renders the default model with the crack render type and a fixed all-ones
                // colour. The incoming packedLight is passed through, so the overlay is lit the
                // same as the body.
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, crackRenderType, bufferSource.m_6299_(crackRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }

            if (crackiness != LGGEntity.Crackiness.NONE && armor != LGGEntity.LGGArmor.NONE)
            {

                ResourceLocation texture = armorCrackTextures.get(crackiness);
                RenderType crackRenderType = RenderType.m_110431_(texture);
                getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, crackRenderType, bufferSource.m_6299_(crackRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }

        }
    }
}
