/*
 * Renders the minigun item with GeckoLib, using a defaulted item model keyed by the lategamegolems
 * namespace and the lgg_minigun path, from which its asset locations are derived.
 */
package quaroren.lategamegolems.items.renderers;

import quaroren.lategamegolems.items.MinigunItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MinigunRenderer extends GeoItemRenderer<MinigunItem>
{
    public MinigunRenderer()
    {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("lategamegolems", "lgg_minigun")));
    }
}
