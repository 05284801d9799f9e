// Stand-in for the host's class software.bernie.geckolib.animatable.SingletonGeoAnimatable.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    /** The host registers the animatable for server-to-client sync; there is no network here. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    /** The host sends the trigger to the clients; here it goes straight to the instance's manager. */
    default void triggerAnim(Entity relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
