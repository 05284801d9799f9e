package quaroren.lategamegolems.entities.renderer;

import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.models.LGGEntityDeactiveModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityDeactiveArmorLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the deactivated golem body with its own model; the armor layer shows the armor and
 * ammobox bones and draws the armor, ammo and crack textures over it.
 */
public class LGGDeactiveRenderer extends GeoEntityRenderer<LGGEntityDeactive> {

    /**
     * One renderer draws every deactivated golem, so the model and the layer are made once here,
     * not per entity.
     */
    public LGGDeactiveRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LGGEntityDeactiveModel());
        // Same shadow size as the active golem.
        this.f_114477_ = 1f;
        addRenderLayer(new LGGEntityDeactiveArmorLayer(this));
    }
}
