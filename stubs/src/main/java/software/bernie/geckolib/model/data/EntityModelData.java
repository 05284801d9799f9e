// Stand-in for the host's class software.bernie.geckolib.model.data.EntityModelData.
package software.bernie.geckolib.model.data;

/** Head angles in degrees, as the entity renderer passes them to the model. */
public record EntityModelData(float netHeadYaw, float headPitch) {
}
