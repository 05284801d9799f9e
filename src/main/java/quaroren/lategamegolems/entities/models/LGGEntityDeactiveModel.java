/*
 * Supplies the GeckoLib model for the deactive golem entity, using the asset name
 * lgg_entity_deactive with head turning switched off by the false flag.
 */
package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class LGGEntityDeactiveModel extends DefaultedEntityGeoModel<LGGEntityDeactive> {

    public LGGEntityDeactiveModel() {
        super(new ResourceLocation("lategamegolems", "lgg_entity_deactive"), false);
    }
    
}
