// Stand-in for the host's class software.bernie.geckolib.model.DefaultedItemGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Model at geo/item/<path>.geo.json, texture at textures/item/<path>.png. */
public class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetSubpath;

    public DefaultedItemGeoModel(ResourceLocation assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    /**
     * No animation path is given here, unlike GeckoLib's animations/item/<path>.animation.json.
     */
    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation(assetSubpath.m_135827_(), "geo/item/" + assetSubpath.m_135815_() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return new ResourceLocation(assetSubpath.m_135827_(), "textures/item/" + assetSubpath.m_135815_() + ".png");
    }
}
