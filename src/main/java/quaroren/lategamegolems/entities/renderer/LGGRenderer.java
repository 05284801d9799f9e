/*
 * Draws the golem through a GeckoLib model and attaches the items from its weapon slots to named
 * bones of that model. Each frame, preRender reads the three weapon slots into fields and hides or
 * shows the right arm bone. The item layer built in the constructor then reads those fields to
 * choose, for each bone, which stack to draw, which transform type to use and how to adjust the
 * pose before handing off to the library. Stacks passing the shoulder tag test also draw a two-box
 * beam toward the active attack target, using the static quad helpers. The eyes layer is added
 * before the item layer, and the armor and crackiness layers after it.
 */
package quaroren.lategamegolems.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Objects;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.models.LGGEntityModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEnityCrackinessLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityArmorLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityEyesLayer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class LGGRenderer extends GeoEntityRenderer<LGGEntity> {
    /**
     * Filled by preRender from SLOT_WEAPON, SLOT_SPECIAL_WEAPON and SLOT_SPECIAL_WEAPON_2. The
     * item layer reads them without null checks, so it relies on preRender having run first.
     */
    protected ItemStack weapon, specialWeapon, specialWeapon2;
    /**
     * Bone names matched against bone.getName() in the item layer; RIGHT_ARM is the bone preRender
     * hides or shows.
     */
    private final static String LEFT_HAND = "left_hand_slot", RIGHT_HAND = "right_hand_slot", RIGHT_ARM = "right_arm1";
    private final static String UPPER_BODY_RIGHT = "right_upper_body", UPPER_BODY_LEFT = "left_upper_body", RIGHT_SHOULDER = "right_shoulder", LEFT_SHOULDER = "left_shoulder";

    /**
     * Texture handed to LaserBeamRenderType for both beam boxes.
     */
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    public LGGRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LGGEntityModel());
        this.f_114477_ = 1f;
        addRenderLayer(new LGGEntityEyesLayer(this));
        addRenderLayer(new BlockAndItemGeoLayer<LGGEntity>(this) {
            @Override
            protected ItemStack getStackForBone(GeoBone bone, LGGEntity animatable) {
                // Branches are tried top to bottom and the first match wins, so the combined
                // flamer cases come before the single-item tag tests. Example: specialWeapon
                // passes the LGG_FLAMER test and specialWeapon2 passes the LGG_FLAMER_MAGIC test.
                // The first branch fails on specialWeapon2, the second passes, and RIGHT_HAND gets
                // a stack from LGG_HEAVY_FLAMER_MAGIC via m_7968_ instead of either slot item.
                if (specialWeapon2.m_150930_(Registration.LGG_FLAMER.get()) && specialWeapon.m_150930_(Registration.LGG_FLAMER.get()) && Objects.equals(bone.getName(), RIGHT_HAND)) {
                    return Registration.LGG_HEAVY_FLAMER.get().m_7968_();
                } else if (specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) || specialWeapon.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(bone.getName(), RIGHT_HAND)) {
                    return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
                } else if (specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) || specialWeapon2.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(bone.getName(), RIGHT_HAND)) {
                    return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
                } else if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(bone.getName(), RIGHT_HAND))
                    return specialWeapon2;
                else if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(bone.getName(), RIGHT_HAND))
                    return specialWeapon;
                else if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(bone.getName(), UPPER_BODY_RIGHT))
                    return specialWeapon;
                else if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(bone.getName(), UPPER_BODY_RIGHT))
                    return specialWeapon2;
                else if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(bone.getName(), RIGHT_SHOULDER))
                    return specialWeapon;
                else if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(bone.getName(), LEFT_SHOULDER))
                    return specialWeapon2;
                else //renders on left hand
                    return Objects.equals(bone.getName(), LEFT_HAND) ? weapon : null;
            }

            @Override
            protected ItemTransforms.TransformType getTransformTypeForStack(GeoBone bone, ItemStack stack, LGGEntity animatable) {
                // UPPER_BODY_RIGHT and every unlisted bone fall through to NONE.
                return switch (bone.getName()) {
                    case LEFT_HAND -> ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
                    case RIGHT_HAND -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                    case RIGHT_SHOULDER, LEFT_SHOULDER -> ItemTransforms.TransformType.GROUND;
                    default -> ItemTransforms.TransformType.NONE;
                };
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, LGGEntity animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
                // These are independent ifs, not else-ifs, so a stack passing several tests gets
                // each adjustment in order. For example, a spear gets the weapon tag steps first
                // and then its own extra steps.
                if (stack.m_204117_(Registration.LGG_WEAPON_TAG)) {
                    poseStack.m_85837_(0d, -.02d, -.1d);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
                    if (stack.m_204117_(Registration.LGG_SPEAR_TAG)) {
                        poseStack.m_85841_(1.25f, 1.8f, 1.25f);
                        poseStack.m_85837_(0d, -.1d, 0d);
                    }
                }
                if (stack.m_150930_(Registration.LGG_SHIELD.get()))
                    poseStack.m_85837_(-.025d, .55d, -.3d);
                if(stack.m_150930_(Registration.LGG_FLAMER.get())){
                    poseStack.m_85837_(0d, .42d, -.2d);
                    poseStack.m_85841_(1.2f,1.2f,1.2f);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-150f));
                }
                // Same steps as the single flamer above, except the z offset is .4 instead of -.2.
                // The magic pair below repeats this pattern.
                if(stack.m_150930_(Registration.LGG_HEAVY_FLAMER.get())){
                    poseStack.m_85837_(0d, .42d, .4d);
                    poseStack.m_85841_(1.2f,1.2f,1.2f);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-150f));
                }
                if(stack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
                    poseStack.m_85837_(0d, .42d, -.2d);
                    poseStack.m_85841_(1.2f, 1.2f, 1.2f);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-150f));
                }
                if(stack.m_150930_(Registration.LGG_HEAVY_FLAMER_MAGIC.get())) {
                    poseStack.m_85837_(0d, .42d, .4d);
                    poseStack.m_85841_(1.2f, 1.2f, 1.2f);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(-150f));
                }
                if(stack.m_150930_(Registration.LGG_MINIGUN.get()))
                    poseStack.m_85837_(.14d, -.978d, -.408d);
                // This offset comes before m_85836_, so it applies to both the beam and the item
                // drawn by the super call.
                if (stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)) {
                    poseStack.m_85837_(0d, .5d, -.05d);
                    if (animatable.hasActiveAttackTarget()) {
                        // laser beam towards the target: white core inside a wider red shell
                        LivingEntity livingentity = animatable.getActiveAttackTarget();
                        // m_85836_ here and m_85849_ at the end bracket the beam steps, so the
                        // extra -.25/-.3 offset and the -90 value do not reach the item drawn
                        // afterwards.
                        poseStack.m_85836_();
                        poseStack.m_85837_(0d, -.25d, -.3d);
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
                        float radius = .12f;
                        // The beam length comes from m_20270_ against the target, so it changes as
                        // the target moves.
                        float height = animatable.m_20270_(livingentity);
                        renderPart(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION)), 1f, 1f, 1f, 1f, -radius, radius, 0f, height, -radius, radius, 0f, 1f, 0f, 1f);
                        // height gains the old radius before radius doubles. With radius .12 and a
                        // height of 10, the first box spans x and z from -.12 to .12 and y from 0
                        // to 10. The second spans -.24 to .24 and y from 0 to 10.12, enclosing the
                        // first on every drawn side.
                        height += radius;
                        radius += radius;
                        renderPart(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION)), 1f, 0f, 0f, 1f, -radius, radius, 0f, height, -radius, radius, 0f, 1f, 0f, 1f);
                        poseStack.m_85849_();
                    }
                }
                // Called last, so the item is drawn with every adjustment made above.
                super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
            }
        });
        addRenderLayer(new LGGEntityArmorLayer(this));
        addRenderLayer(new LGGEnityCrackinessLayer(this));
    }

    /**
     * Draws an open box: a cap at maxY through renderQuadTop, and four side faces. Each side
     * passes one coordinate as both its min and max, so it lies flat at minZ, minX, maxZ or maxX.
     * No face is drawn at minY. Every face uses the full given UV range.
     */
    private static void renderPart(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();
        renderQuadTop(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, maxY, minZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, minZ, minZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, minX, minY, maxY, minZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, maxZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, maxX, maxX, minY, maxY, minZ, maxZ);
    }

    /**
     * Two flat quads crossing at the origin: one across X in the plane z = 0, and one across Z in
     * the plane x = 0.
     */
    private static void renderCrossPart(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0, 0);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, 0, 0, minY, maxY, minZ, maxZ);
    }

    /**
     * Emits corners (maxX,minY,maxZ), (minX,minY,minZ), (minX,maxY,minZ), (maxX,maxY,maxZ). The
     * quad is only flat when the caller makes minX equal maxX or minZ equal maxZ. Example: for the
     * face at minZ the corners run (maxX,minY,minZ), (minX,minY,minZ), (minX,maxY,minZ),
     * (maxX,maxY,minZ).
     */
    private static void renderQuad(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ) {
        addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, maxX, minY, maxZ);
        addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, minY, minZ);
        addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, minX, maxY, minZ);
        addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, maxY, maxZ);
    }

    /**
     * Cap at a single y, with corners walking minX/minZ, maxX/minZ, maxX/maxZ, minX/maxZ and UVs
     * rotating with them.
     */
    private static void renderQuadTop(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float y, float minZ, float maxZ) {
        addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, y, minZ);
        addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, maxX, y, minZ);
        addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, y, maxZ);
        addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, minX, y, maxZ);
    }

    /**
     * Arguments go in order: the pose with x, y, z, then the colour, then u and v, then the normal
     * matrix with a fixed 0,1,0 for every face, whichever way the face points.
     */
    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z) {
        consumer.m_252986_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public void preRender(PoseStack poseStack, LGGEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The super call runs first, then the slots are read for the layers that follow.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        weapon = animatable.getItem(LGGEntity.SLOT_WEAPON);
        ItemStack weaponR = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON);
        ItemStack weaponL = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2);
        // The hidden state stays on the model between calls, so both branches set it. Without the
        // else, an arm hidden once would stay hidden after the tagged item leaves the slot. If the
        // bone is absent, getBone yields nothing and no change is made.
        if (weaponL.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)
                || weaponR.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG))
            getGeoModel().getBone(RIGHT_ARM).ifPresent(bone -> bone.setHidden(true));
        else
            getGeoModel().getBone(RIGHT_ARM).ifPresent(bone -> bone.setHidden(false));

        // weaponR (SLOT_SPECIAL_WEAPON) becomes specialWeapon and weaponL (SLOT_SPECIAL_WEAPON_2)
        // becomes specialWeapon2, matching the slot order used by the item layer.
        specialWeapon = weaponR;
        specialWeapon2 = weaponL;
    }

    @Override
    public boolean m_6512_(LGGEntity animatable) {
        // If shouldDisplayName is false, the result is false whatever the super check would
        // return.
        if (!animatable.shouldDisplayName())
            return false;
        return super.m_6512_(animatable);
    }

    @Override
    public boolean m_5523_(LGGEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // Returns true for every entity, ignoring the frustum and camera position.
        return true;
    }
}
