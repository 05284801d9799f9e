/*
 * Poses the active golem's GeckoLib bones each frame from the animation state and the entity's
 * equipment. setCustomAnimations swings the legs and picks one left-arm pose and one right-side
 * pose by checking weapon, shield, flamer, minigun and attack tick in a fixed priority. It then
 * aims the shoulder bones from head pitch, yaw and target distance, and hands over to the
 * superclass last. Two helpers give pitch and yaw in degrees from a bone to an entity.
 */
package quaroren.lategamegolems.entities.models;

import java.util.Optional;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class LGGEntityModel extends DefaultedEntityGeoModel<LGGEntity> {

    public LGGEntityModel() {
        // The true flag has the defaulted model turn the head bone, which happens inside the
        // superclass call at the end of setCustomAnimations.
        super(new ResourceLocation("lategamegolems", "lgg_entity"), true);
    }
    
    @Override
    public void setCustomAnimations(LGGEntity animatable, long instanceId, AnimationState<LGGEntity> animationState) {
        
        // Bones are looked up by name every frame and used without a null check, so the geo model
        // must define each bone that a taken branch touches.
        CoreGeoBone rightArm = this.getAnimationProcessor().getBone("right_arm");
        CoreGeoBone leftArm = this.getAnimationProcessor().getBone("left_arm");
        CoreGeoBone rightLeg = this.getAnimationProcessor().getBone("right_leg");
        CoreGeoBone leftLeg = this.getAnimationProcessor().getBone("left_leg");
        CoreGeoBone rightUpperBody = this.getAnimationProcessor().getBone("right_upper_body");
        CoreGeoBone rightShoulder = this.getAnimationProcessor().getBone("right_shoulder");
        CoreGeoBone leftShoulder = this.getAnimationProcessor().getBone("left_shoulder");

        // Both legs use the same term with opposite signs so they swing against each other, and
        // multiplying by the limb swing amount makes the pose zero when the golem stands still.
        rightLeg.setRotX(-1.5F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F) * animationState.getLimbSwingAmount());
        leftLeg.setRotX(1.5F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F) * animationState.getLimbSwingAmount());
        rightLeg.setRotY(0.0F);
        leftLeg.setRotY(0.0F);

        EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        int attackAnimationTick = animatable.m_28874_();

        // Left arm priority: a held weapon overrides the attack swing, which overrides the walking
        // sway.
        if (animatable.hasWeapon()){
            leftArm.setRotX((0.2F - 0.2F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F))*animationState.getLimbSwingAmount());
        } else if (attackAnimationTick > 0){
            // Subtracting the partial tick lets the swing move smoothly between whole ticks of
            // attackAnimationTick.
            leftArm.setRotX(2.0F - 1.5F * Mth.m_14156_(attackAnimationTick - animationState.getPartialTick(), 10.0F));
        } else {
            leftArm.setRotX((-0.2F - 1.5F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F))*animationState.getLimbSwingAmount());
        }

        // Right side priority runs shield, flamer, minigun, attack, then walk; the minigun branch
        // turns the right upper body and does not set the right arm.
        if (animatable.hasShield()){
            rightArm.setRotX(-0.2F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F)*animationState.getLimbSwingAmount());
        } else if (animatable.hasFlamer()){
            rightArm.setRotY(0.13962634F);
            // Head pitch plus 3 degrees, in radians, plus a small walking sway: a pitch of 30
            // gives 33 degrees, about 0.576. The Y offset 0.13962634 is 8 degrees.
            rightArm.setRotX((entityData.headPitch() + 3.0F)* ((float)Math.PI / 180F) + (-0.2F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F)*animationState.getLimbSwingAmount()));
        } else if (animatable.hasMinigun()){
            rightUpperBody.setRotX(entityData.headPitch() * 0.5F * ((float)Math.PI / 180F));
        }  else if (attackAnimationTick > 0 && !animatable.hasWeapon()){
            rightArm.setRotX(2.0F - 1.5F * Mth.m_14156_(attackAnimationTick - animationState.getPartialTick(), 10.0F));
        } else {
            // The walk term has the opposite sign to the left arm's, so the arms swing against
            // each other.
            rightArm.setRotX((-0.2F + 1.5F * Mth.m_14156_(animationState.getLimbSwing(), 13.0F)) * animationState.getLimbSwingAmount());
        }
        

        if (animatable.shouldAnimateShoulderWeapon()){
            float spread = 0.0F;

            // Spread the shoulder weapons apart more the closer the target is
            if (animatable.getActiveAttackTarget() != null) {
                // Distance over 100 blocks, taken from 1: a target 20 blocks away gives 0.2, so
                // nearness = 0.8 and spread ≈ 1.257. Past 100 blocks spread turns negative and the
                // shoulders swing inward.
                float nearness = animatable.m_20270_(animatable.getActiveAttackTarget()) / 100;
                nearness = 1-nearness;
                spread = (1.571F * nearness);
            }

            rightShoulder.setRotX(entityData.headPitch() * 0.5F * ((float)Math.PI / 180F));
            leftShoulder.setRotX(entityData.headPitch() * 0.5F * ((float)Math.PI / 180F));
            // spread joins the yaw once that is in radians, and both are scaled by 0.3, so 1.257
            // (72 degrees) adds about 21.6 degrees. The two shoulders get opposite offsets.
            rightShoulder.setRotY((entityData.netHeadYaw() * ((float)Math.PI / 180F) + spread) * 0.3F);
            leftShoulder.setRotY((entityData.netHeadYaw() * ((float)Math.PI / 180F) - spread) * 0.3F);
        }

        // Runs after the limb poses so the superclass head handling comes last.
        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    protected float rotateTowards(float pFrom, float pTo, float pMaxDelta) {
        float delta = Mth.m_14118_(pFrom, pTo);
        float step = Mth.m_14036_(delta, -pMaxDelta, pMaxDelta);
        return pFrom + step;
    }

    /**
     * Returns empty when the entity is within 1e-5 of the bone both vertically and horizontally;
     * otherwise the Mth.m_14136_ angle of the vertical offset over the horizontal distance, turned
     * to degrees and negated.
     */
    protected Optional<Float> getXRotD(LivingEntity livingEntity, CoreGeoBone coreGeoBone) {
        double dx = livingEntity.m_20185_() - coreGeoBone.getPosX();
        double dy = livingEntity.m_20186_() - coreGeoBone.getPosY();
        double dz = livingEntity.m_20189_() - coreGeoBone.getPosZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        return !(Math.abs(dy) > 1.0E-5F) && !(Math.abs(horizontal) > 1.0E-5F) ? Optional.empty() : Optional.of((float)(-(Mth.m_14136_(dy, horizontal) * (180F / (float)Math.PI))));
    }

    protected Optional<Float> getYRotD(LivingEntity livingEntity, CoreGeoBone coreGeoBone) {
        double dx = livingEntity.m_20185_() - coreGeoBone.getPosX();
        double dz = livingEntity.m_20189_() - coreGeoBone.getPosZ();
        // Same empty case using only the X and Z offsets; the degree result is shifted by 90.
        return !(Math.abs(dz) > 1.0E-5F) && !(Math.abs(dx) > 1.0E-5F) ? Optional.empty() : Optional.of((float)(Mth.m_14136_(dz, dx) * (180F / (float)Math.PI)) - 90.0F);
    }
    
}
