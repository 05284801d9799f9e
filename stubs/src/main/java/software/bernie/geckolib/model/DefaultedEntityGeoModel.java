// Stand-in for the host's class software.bernie.geckolib.model.DefaultedEntityGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.data.EntityModelData;

/** Model at geo/entity/<path>.geo.json, texture at textures/entity/<path>.png; with turnsHead, the "head" bone follows the head angles. */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetSubpath;
    private final boolean turnsHead;

    public DefaultedEntityGeoModel(ResourceLocation assetSubpath, boolean turnsHead) {
        this.assetSubpath = assetSubpath;
        this.turnsHead = turnsHead;
    }

    /**
     * No animation file is named here, unlike GeckoLib, whose defaulted models also point at
     * animations/entity/<path>.animation.json.
     */
    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation(assetSubpath.m_135827_(), "geo/entity/" + assetSubpath.m_135815_() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return new ResourceLocation(assetSubpath.m_135827_(), "textures/entity/" + assetSubpath.m_135815_() + ".png");
    }

    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (!turnsHead || entityData == null)
            return;
        getBone("head").ifPresent(head -> {
            head.setRotX(entityData.headPitch() * ((float) Math.PI / 180F));
            head.setRotY(entityData.netHeadYaw() * ((float) Math.PI / 180F));
        });
    }
}
