/*
 * Runs an upgradeable golem whose behaviour follows its equipment: each inventory change passes
 * through the handler's callback into setItem, which swaps AI goals, attribute modifiers, effects
 * and weapon flags and mirrors the stack into synched data that getItem and the animations read.
 * Each server tick keeps a forced chunk under tracked golems, refreshes crystal effects and runs
 * laser, flamer and minigun routines that share synched aim fields. The death-process slot picks
 * self-repair, explosion or teleport handling. NBT saving stores the inventory and teleport data,
 * and loading replays setItem under a loading flag.
 */
package quaroren.lategamegolems.entities;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import quaroren.lategamegolems.entities.animations.LGGAnimations;
import quaroren.lategamegolems.entities.entitygoals.LGGFollowPlayerGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGHurtByTargetGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGMeleeAttackGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGNearsetTargetLaser;
import quaroren.lategamegolems.entities.entitygoals.LGGReturnToVillageGoal;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Golem body plus a menu for its inventory screen, GeckoLib animation and the neutral-mob anger
 * accessors; most equipment and combat state lives in synched entity data so the client can read
 * it.
 */
public class LGGEntity extends IronGolem implements MenuProvider, GeoEntity, NeutralMob {

    /**
     * Per-instance animation state created for this entity and handed back by
     * getAnimatableInstanceCache for GeckoLib to drive the controllers registered below.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Passed to m_5634_ when a player uses an iron ingot on a golem below maximum health; the
     * ingot is taken unless the player's abilities flag f_35937_ is set.
     */
    private static final int IRON_INGOT_HEAL_AMOUNT = 40;

    /**
     * Range sampled with the entity's random source by m_6825_ to produce a new anger duration.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Anger countdown and target id for the neutral-mob contract; the accessors below only store
     * and return them.
     */
    private int remainingPersistentAngerTime;
    /**
     * Attack pose countdown: 10 on each melee hit on the server or on entity event 4 on the
     * client, minus one per AI step; Hold Weapon plays only at 0 and Attack only while it is
     * positive.
     */
    private int attackAnimationTick;
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Fixed modifier ids let the SLOT_WEAPON branch remove the previous weapon's bonus by id
     * before adding the new one, so swapping weapons never leaves two bonuses stacked on one
     * attribute.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("af0859c7-c2f3-43af-a30b-28c0078c14c8");
    private static final UUID ATTACK_KNOCKBACK_MODIFIER_UUID = UUID.fromString("7f32b3aa-777a-41ee-9cba-b5e8fd26aecd");

    /**
     * One id per upgrade stat, shared by every tier, so only one tier's modifier can sit on each
     * attribute; the SLOT_UPGRADE branch removes by these ids first, and a null lookup on
     * HEALTH_MODIFIER_UUID there means no upgrade was fitted.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("350ad316-9fbf-4a3f-b136-73c30d8e4f93");
    private static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("ea4c8647-bf9e-4977-831f-a922e6419325");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("e48d1453-4e7c-491d-af5f-e08f310c067a");
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("9a084051-a2b4-41eb-a5e2-6e68e753b1ac");
    /**
     * Flat armor per tier: 15, 20, 25 and 30 from iron to netherite, on top of the base armor of 0
     * set in prepareAttributes.
     */
    private static final AttributeModifier ARMOR_MODIFIER_IRON = new AttributeModifier(ARMOR_MODIFIER_UUID,
	    "armor upgrade", 15.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_MODIFIER_EMERALD = new AttributeModifier(ARMOR_MODIFIER_UUID,
	    "armor upgrade", 20.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_MODIFIER_DIAMOND = new AttributeModifier(ARMOR_MODIFIER_UUID,
	    "armor upgrade", 25.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Flat damage added before any weapon multiplier: 2, 3, 4 and 5 by tier. With base 15 and
     * netherite, the weapon multiplier then acts on 20.
     */
    private static final AttributeModifier DAMAGE_MODIFIER_IRON = new AttributeModifier(DAMAGE_MODIFIER_UUID,
	    "damage upgrade", 2.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_EMERALD = new AttributeModifier(DAMAGE_MODIFIER_UUID,
	    "damage upgrade", 3.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_DIAMOND = new AttributeModifier(DAMAGE_MODIFIER_UUID,
	    "damage upgrade", 4.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_NETHERITE = new AttributeModifier(DAMAGE_MODIFIER_UUID,
	    "damage upgrade", 5.0D, AttributeModifier.Operation.ADDITION);

    /**
     * Toughness comes only from diamond (10) and netherite (20); iron and emerald leave the base
     * of 0.
     */
    private static final AttributeModifier ARMOR_TOUGHNESS_MODIFIER_DIAMOND = new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID,
	    "armor toughness upgrade", 10.0D, AttributeModifier.Operation.ADDITION);

    private static final AttributeModifier ARMOR_MODIFIER_NETHERITE = new AttributeModifier(ARMOR_MODIFIER_UUID,
	    "armor upgrade", 30.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_TOUGHNESS_MODIFIER_NETHERITE = new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID,
	    "armor toughness upgrade", 20.0D, AttributeModifier.Operation.ADDITION);

    /**
     * MULTIPLY_BASE adds base times amount, giving factors 1.5, 2, 2.5 and 3; on base 120 that is
     * 180, 240, 300 and 360, and the same factors scale current health on a first upgrade.
     */
    private static final AttributeModifier HEALTH_MODIFIER_IRON = new AttributeModifier(HEALTH_MODIFIER_UUID,
	    "health upgrade", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_EMERALD = new AttributeModifier(HEALTH_MODIFIER_UUID,
	    "health upgrade", 1.0D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_DIAMOND = new AttributeModifier(HEALTH_MODIFIER_UUID,
	    "health upgrade", 1.5D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_NETHERITE = new AttributeModifier(HEALTH_MODIFIER_UUID,
	    "health upgrade", 2.0D, AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * Separate ids so the flamer and minigun penalties are added and removed independently; each
     * routine adds its modifier once per engagement and removes it by id when the target is lost
     * or the weapon leaves.
     */
    private static final UUID FLAMER_SPEED_MODIFIER_UUID = UUID.fromString("5e337832-50ea-4f76-b7a8-b4a1663486ef");
    private static final UUID MINIGUN_SPEED_MODIFIER_UUID = UUID.fromString("14cfa0cf-07db-429c-b1a2-93a3044f1164");
    /**
     * MULTIPLY_TOTAL scales the final speed by 1 plus the amount: about 0.85 while flaming, 0.5
     * while the minigun runs and 0.425 with both at once. Base 0.3 becomes about 0.255, 0.15 or
     * 0.1275.
     */
    private static final AttributeModifier SPEED_MODIFIER_FLAME = new AttributeModifier(FLAMER_SPEED_MODIFIER_UUID, "flamer attack movement speed penalty", -0.15000000596046448D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    private static final AttributeModifier SPEED_MODIFIER_MINIGUN = new AttributeModifier(MINIGUN_SPEED_MODIFIER_UUID, "minigun attack movement speed penalty", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * Owner id in synched data so clients can read it; registered empty in m_8097_, written by
     * setOwnerUUID and saved under the Owner key.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Per Java's initialisation order, the field initialisers in this class, such as
     * followMobGoal, the three weapon target goals, attackMovespeed and the old chunk coordinates,
     * run only after the superclass constructor returns.
     */
    public LGGEntity(EntityType<? extends IronGolem> pEntityType, Level pLevel) {
	super(pEntityType, pLevel);
    }

    /**
     * Melee goal speed; 0 marks guard mode, and the SLOT_AI_CHIP branch tests for exactly 0 to
     * decide whether the moving goals must be rebuilt once the guard chip is gone.
     */
    private double attackMovespeed = 1.1D;
    /**
     * Speed shared by the village stroll and return goals, both at first registration and when
     * they are rebuilt on leaving guard mode.
     */
    private final double moveStrollSpeed = 0.65;
    /**
     * Weapon flags written by setItem from both special-weapon slots and polled by the matching
     * routine each server tick; a flag stays true while either slot still holds that weapon.
     */
    public boolean doLaserAttack = false;
    public boolean doFlameAttack = false;
    public boolean doMinigunAttack = false;

    /**
     * References kept so setItem can remove these exact goal instances and replace them when the
     * AI chip changes; m_8099_ creates the first set.
     */
    public LGGMeleeAttackGoal attackGoal;
    /**
     * Registered at priority 4 only while the follower chip sits in SLOT_AI_CHIP, and removed for
     * any other chip or an empty slot.
     */
    public LGGFollowPlayerGoal followMobGoal = new LGGFollowPlayerGoal(this, 1.0D, 12.0F, 3.0F, false);
    public LGGReturnToVillageGoal backToVillageGoal;
    public GolemRandomStrollInVillageGoal strollInVillageGoal;
    public MoveTowardsTargetGoal moveTowardsTargetGoal;
    public NearestAttackableTargetGoal<Mob> nearestAttackableTargetGoal;
    /**
     * Three target goals with the same Enemy filter, one per weapon, so each weapon adds or
     * removes its own instance at priority 2 without cancelling another weapon that is still
     * fitted.
     */
    public LGGNearsetTargetLaser<LivingEntity> laserTarget = new LGGNearsetTargetLaser<>(this, LivingEntity.class, 4, false, false,
	    (livingEntity) -> livingEntity instanceof Enemy);
    public LGGNearsetTargetLaser<LivingEntity> fireTarget = new LGGNearsetTargetLaser<>(this, LivingEntity.class, 4, false, false,
	    (livingEntity) -> livingEntity instanceof Enemy);
    public LGGNearsetTargetLaser<LivingEntity> minigunTarget = new LGGNearsetTargetLaser<>(this, LivingEntity.class, 4, false, false,
	    (livingEntity) -> livingEntity instanceof Enemy);

    /**
     * Slot indices shared by the handler, getItem and setItem; the handler holds 12 slots, but
     * only 0 to 7 have synched copies.
     */
    public static final int SLOT_DEATH_PROCESS = 0;
    public static final int SLOT_AI_CHIP = 1;
    public static final int SLOT_SPECIAL_WEAPON = 2;
    public static final int SLOT_SPECIAL_WEAPON_2 = 3;
    public static final int SLOT_CRYSTAL = 4;
    public static final int SLOT_CRYSTAL_2 = 5;
    public static final int SLOT_UPGRADE = 6;
    public static final int SLOT_WEAPON = 7;

    /**********************************************/
    /***************** GOALS **********************/
    /**********************************************/
    @Override
    public Vec3 m_21074_(@NotNull Vec3 offset, float scale) {
	return super.m_21074_(offset, scale);
    }

    // Registers the golem's movement and targeting goals.
    @Override
    protected void m_8099_() {
	// Goals go into fields before registration because setItem later removes and re-adds these
	// same instances when the guard chip is inserted or removed.
	attackGoal = new LGGMeleeAttackGoal(this, 1D, true);
	moveTowardsTargetGoal = new MoveTowardsTargetGoal(this, 1.0D, 48.0F);
	strollInVillageGoal = new GolemRandomStrollInVillageGoal(this, moveStrollSpeed);
	backToVillageGoal = new LGGReturnToVillageGoal(this, moveStrollSpeed);
	// Targets only Enemy mobs; setItem removes it whenever either special-weapon slot is filled
	// and restores it once both are empty again.
	nearestAttackableTargetGoal = new NearestAttackableTargetGoal<Mob>(this, Mob.class, 4, false, false, (livingEntity) -> livingEntity instanceof Enemy);

	f_21345_.m_25352_(4, attackGoal); // Melee attack against the current target.
	f_21345_.m_25352_(5, moveTowardsTargetGoal); // Walk towards the current target.
	f_21345_.m_25352_(6, backToVillageGoal); // Return to the village.
	f_21345_.m_25352_(6, strollInVillageGoal); // Walk around the village.
	f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F)); // Look at nearby players. Cosmetic.
	f_21346_.m_25352_(1, new LGGHurtByTargetGoal(this)); // Retaliate when hurt.
	f_21346_.m_25352_(3, nearestAttackableTargetGoal); // Target nearby mobs that are enemies.
	// Candidates pass through the m_21674_ override, so a player is chosen only when that check
	// passes, which needs the config to allow anger at players or the candidate's type to differ
	// from the excluded one.
	f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 8, true, false, this::m_21674_));
	// Target players the golem is angry at.
	f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, true)); // This is neutral anger.
    }

    /**
     * Base values, named by how setItem and the attack routines use these attributes: damage 15,
     * knockback 0.4, health 120, movement speed 0.3, armor and toughness 0. Upgrades, weapons and
     * gems build on these.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
	return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 15.0D).m_22268_(Attributes.f_22282_, 0.4D)
		.m_22268_(Attributes.f_22276_, 120D).m_22268_(Attributes.f_22279_, 0.3D)
		.m_22268_(Attributes.f_22284_, 0D).m_22268_(Attributes.f_22285_, 0D)
		.m_22268_(Attributes.f_22278_, 1D).m_22268_(Attributes.f_22277_, 100D);
    }

    public boolean m_142079_() {
	return false;
    }

    /**
     * Refuses the excluded entity type unless LGG_ENTITY_ANGRY_AT_PLAYER is on, and otherwise
     * defers to the parent. The interaction handler calls this too, so a player it accepts gets
     * PASS instead of the menu.
     */
    @Override
    public boolean m_21674_(LivingEntity pTarget) {
	if (LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get() || pTarget.m_6095_() != EntityType.f_20532_) {
	    return super.m_21674_(pTarget);
	}
	return false;
    }

    // sync clients with server
    public void setActiveAttackTarget(int id) {
	f_19804_.m_135381_(ID_ATTACK_TARGET, id);
    }

    public boolean hasActiveAttackTarget() {
	return m_20088_().m_135370_(ID_ATTACK_TARGET) != 0;
    }

    /**
     * Draws a fresh duration from PERSISTENT_ANGER_TIME with f_19796_ and stores it through
     * m_7870_.
     */
    public void m_6825_() {
	this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int pTime) {
	remainingPersistentAngerTime = pTime;
    }

    public int m_6784_() {
	return remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID pTarget) {
	persistentAngerTarget = pTarget;
    }

    @Nullable
    public UUID m_6120_() {
	return persistentAngerTarget;
    }

    /**
     * On the client the synched id is resolved by looking the entity up in the level, and a
     * non-living result yields null; on the server the id only gates the call and the current
     * target from m_5448_ is returned.
     */
    @Nullable
    public LivingEntity getActiveAttackTarget() {
	if (!hasActiveAttackTarget()) {
	    return null;
	} else if (f_19853_.f_46443_) {
	    Entity entity = f_19853_.m_6815_(f_19804_.m_135370_(ID_ATTACK_TARGET));
	    if (entity instanceof LivingEntity) {
		return (LivingEntity) entity;
	    }
	    return null;
	} else {
	    return m_5448_();
	}
    }

    /**
     * An Enemy passed in becomes the target when a draw bounded by 20 comes up 0; the parent
     * handling always runs afterwards.
     */
    @Override
    protected void m_7324_(Entity pEntity) {
	if (pEntity instanceof Enemy && this.m_217043_().m_188503_(20) == 0) {
	    this.m_6710_((LivingEntity) pEntity);
	}
	super.m_7324_(pEntity);
    }

    /**
     * Allows two extra entity types regardless of other state and refuses the excluded type while
     * m_28876_ is true; every other type is left to the parent.
     */
    @Override
    public boolean m_6549_(EntityType<?> pType) {
	if (this.m_28876_() && pType == EntityType.f_20532_) {
	    return false;
	}
	if (pType == EntityType.f_20558_) {
	    return true;
	}
	if (pType == EntityType.f_20453_) {
	    return true;
	}
	return super.m_6549_(pType);
    }

    @Override
    public boolean m_21040_(LivingEntity pLivingentity, TargetingConditions pCondition) {
	return super.m_21040_(pLivingentity, pCondition);
    }

    @Override
    public boolean m_6779_(LivingEntity pTarget) {
	return super.m_6779_(pTarget);
    }

    @Override
    public void m_6710_(@org.jetbrains.annotations.Nullable LivingEntity pTarget) {
	super.m_6710_(pTarget);
    }

    /**
     * Fixed at 25 whatever weapon is held; nothing here ties it to an animation length.
     */
    public int getAttackDuration() {
	return 25;
    }

    /**********************************************/
    /***************** SOUNDS *********************/
    /**********************************************/
    protected void m_6677_(@NotNull DamageSource pSource) {
	// Replaces the parent's sound with a fixed one at volume 0.9 and pitch 0.5.
	this.m_5496_(SoundEvents.f_12008_, 0.9F, 0.5F);
    }

    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
	this.m_5496_(SoundEvents.f_12010_, 1.5F, 0.7F);
    }

    /**********************************************/
    /******************* TICK *********************/
    /**********************************************/
    @Override
    public void m_8107_() {
	// Parent AI step first, then the repair cooldown tick, passive healing, the pose countdown
	// and, on the server, the anger update with the level cast to ServerLevel.
	super.m_8107_();
	// Self repair cooldown
	if (this.m_6084_() && getSelfRepairCooldown() > 0) {
	    tickSelfRepairCooldown();
	}
	// Gain health passively
	if (this.m_6084_() && m_21223_() < m_21233_() - m_21233_() / 12000.0f) {
	    // Adds one twelve-thousandth of maximum health per step while m_6084_ is true; at 180
	    // maximum that is 0.015 per step, so a refill from 0 takes 12000 steps. The outer test
	    // stops healing once within one step of the maximum, so it never overshoots.
	    if (m_21223_() + m_21233_() / 12000.0f < m_21233_()) {
		m_21153_(m_21223_() + m_21233_() / 12000.0f);
	    } else if (m_21223_() < m_21233_()) {
		m_21153_(m_21233_());
	    }
	}
	// Counted down here on both sides, so the server and client attack windows end together when
	// both started at 10.
	if (attackAnimationTick > 0) {
	    --attackAnimationTick;
	}
	// Update persistent anger on the server
	if (!this.f_19853_.f_46443_) {
	    this.m_21666_((ServerLevel) this.f_19853_, true);
	}
    }

    // Entity event 4 starts the attack animation on the client.
    @Override
    public void m_7822_(byte pId) {
	if (pId == 4) {
	    // Same 10 that m_7327_ sets on the server, so the client's pose window matches; other
	    // event ids go to the parent.
	    attackAnimationTick = 10;
	    this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
	} else {
	    super.m_7822_(pId);
	}
    }

    /**
     * Exposes the pose countdown to the Hold Weapon and Attack animation controllers.
     */
    public int m_28874_() {
	return attackAnimationTick;
    }

    public boolean m_6072_() {
	return true;
    }

    public boolean m_6573_(Player pPlayer) {
	return false;
    }

    @Override
    public void m_5618_(float pOffset) {
	super.m_5618_(pOffset);
    }

    /**
     * A shield in either special-weapon slot cuts the incoming amount by 15 percent before the
     * parent handles it; two shields still cut only 15 percent. For example 20 becomes 17. The
     * check reads the handler, not the synched copies hasShield uses.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
	if (inventory.getStackInSlot(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_SHIELD.get())
		|| inventory.getStackInSlot(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_SHIELD.get())) {
	    pAmount *= 0.85F;
	}
	return super.m_6469_(pSource, pAmount);
    }

    /**
     * Reads synched copies, so it answers on the client too; the Hold Shield and Hold Special Arm
     * Weapon controllers depend on it.
     */
    public boolean hasShield() {
	return m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_SHIELD.get())
		|| m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_SHIELD.get());
    }

    /**
     * Either flamer variant in either slot counts.
     */
    public boolean hasFlamer() {
	return m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get())
		|| m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get())
		|| m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER_MAGIC.get())
		|| m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER_MAGIC.get());
    }

    public boolean hasMinigun() {
	return m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())
		|| m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get());
    }

    /**********************************************/
    /******************* DYING ********************/
    /**********************************************/
    @Override
    public void m_6667_(DamageSource pSource) {
	// Parent first. On the client, when the config flag and the m_46207_ game-rule check allow,
	// the local player gets a chat line: the default text from m_21231_ with no death process or
	// the explode one, otherwise the m_7755_ string followed by Is Deactivated!.
	super.m_6667_(pSource);
	if (this.f_19853_.f_46443_ && LGGEntityConfig.LGG_ENTITY_DEATH_MSG.get()
		&& this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_)) {
	    Component deathMessage = this.m_21231_().m_19293_();
	    if (this.getItem(SLOT_DEATH_PROCESS).m_41619_()
		    || this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_EXPLODE.get())) {
	    } else {
		deathMessage = Component.m_237115_(this.m_7755_().getString() + " Is Deactivated!");
	    }
	    if (Minecraft.m_91087_().f_91074_ != null) {
		Minecraft.m_91087_().f_91074_.m_213846_(deathMessage);
	    }
	} else if (!this.f_19853_.f_46443_ && this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_EXPLODE.get())) {
	    // Explode death process: server only, runs the blast pattern sized by the upgrade tier.
	    explodeLGGEntity();
	} else if (!this.f_19853_.f_46443_
		&& (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || this
			.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))) {
	    // Either teleport death process leaves a column of ten effect clouds at heights 0, 0.5 and
	    // so on up to 4.5 above the golem, each given the same particle and a value of 9.
	    for (float i = 0; i < 5; i += 0.5F) {
		AreaEffectCloud effectCloud = new AreaEffectCloud(this.f_19853_, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + i, this.m_20182_().f_82481_);
		effectCloud.m_19724_(ParticleTypes.f_123760_);
		effectCloud.m_19734_(9);
		this.f_19853_.m_7967_(effectCloud);
	    }
	}
	if (!this.f_19853_.f_46443_) {
	    // Server only: releases the ticket on the chunk the golem stands in, the same chunk
	    // forceLoadGolemPos keeps forced while the golem is tracked.
	    ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, false,
		    false);
	}
    }

    // Synched equipment slots:
    // 0 - Death Process
    // 1 - AI Chip
    // 2 - Special Weapon Slot
    // 3 - Special Weapon 2 Slot
    // 4 - Crystal Slot
    // 5 - Crystal 2 Slot
    // 6 - Upgrade Slot
    // 7 - Weapon Slot
    private static final EntityDataAccessor<ItemStack> DEATH_PROCESS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> AI_CHIP = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON_2 = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> CRYSTAL = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> CRYSTAL_2 = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> UPGRADE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);

    /**
     * Public so code outside the class can read them; the server raises and clears them in the
     * attack routines and in setItem when a weapon leaves, and the client reads the rotate flags
     * in the tick override.
     */
    public static final EntityDataAccessor<Boolean> PLAY_FIRE_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PLAY_MINIGUN_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PLAY_MINIGUN_FIRE_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_MINIGUN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_FIRE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_LASER = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Aim angles from getLookNumbers, written by whichever weapon routine aimed last in a tick;
     * clients apply them through rotateEverything while any rotate flag is true.
     */
    private static final EntityDataAccessor<Float> ROTATE_YAW = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ROTATE_PITCH = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Final damage and knockback copied every server tick by updateDamageUI for display; the
     * defaults 15 and 0.5 from m_8097_ hold until the first copy.
     */
    private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ATTACKKNOCKBACK = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> ID_ATTACK_TARGET = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Teleport destination and the two dimension strings, captured when a teleport death process
     * is inserted live and saved to NBT.
     */
    private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Counts left until self-repair may fire again: 6000 after each repair, minus one per AI step
     * while above 0, and repair requires exactly 0.
     */
    private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);

    // Golem inventory; the first eight slots are mirrored into the synched entity data.
    public final ItemStackHandler inventory = new ItemStackHandler(12) {
	@Override
	protected void onLoad() {
	    // isLoadingItems suppresses position capture in setItem for the whole restore. Empty slots
	    // are skipped, so they keep the defaults registered in m_8097_ and trigger no equip sound.
	    LGGEntity.this.isLoadingItems = true;
	    for (int i = 0; i < 8; i++) {
		if (!this.getStackInSlot(i).m_41619_()) {
		    LGGEntity.this.setItem(this.getStackInSlot(i), i);
		}
	    }
	    LGGEntity.this.isLoadingItems = false;
	}

	// Apply every slot change to the golem's synched data and behaviour.
	@Override
	protected void onContentsChanged(int slot) {
	    // The follower chip makes whoever last opened the menu the owner; setOwnerUUID ignores
	    // null, so with no recorded player the previous owner stays.
	    if (this.getStackInSlot(slot).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
		LGGEntity.this.setOwnerUUID(LGGEntity.this.playerUUID);
	    }
		// A minigun stack is given a GeckoLib id before it is mirrored, so triggerAnim in
		// minigunAttack can address this stack; the level is cast to ServerLevel here, so this
		// path expects the server.
		if (this.getStackInSlot(slot).m_150930_(Registration.LGG_MINIGUN.get())) {
			ItemStack itemStack = this.getStackInSlot(slot);
			GeoItem.getOrAssignId(itemStack, (ServerLevel) LGGEntity.this.f_19853_);
			LGGEntity.this.setItem(itemStack, slot);
		}
		else {
			LGGEntity.this.setItem(this.getStackInSlot(slot), slot);
		}
	}
    };

    /**
     * Single value, always the golem's entity id whatever index is asked; writes are ignored.
     * m_7208_ hands it to LGGContainer together with the inventory.
     */
    protected final ContainerData dataAccess = new ContainerData() {

	@Override
	public int m_6413_(int pIndex) {
	    return LGGEntity.this.m_19879_();
	}

	@Override
	public void m_8050_(int pIndex, int pValue) {
	}

	@Override
	public int m_6499_() {
	    return 1;
	}
    };

    /**
     * Plain flags with a setter and getter each; this class only stores them.
     */
    private boolean shouldDisplayName = true;
    private boolean shouldAnimateShoulderWeapon = true;
    private boolean isLoadingItems = false;

    public ItemStack getItem(int slot) {
	// Returns the item in the given slot from the synched entity data.
	return switch (slot) {
	    case SLOT_DEATH_PROCESS -> this.m_20088_().m_135370_(DEATH_PROCESS);
	    case SLOT_AI_CHIP -> this.m_20088_().m_135370_(AI_CHIP);
	    case SLOT_SPECIAL_WEAPON -> this.m_20088_().m_135370_(SPECIAL_WEAPON);
	    case SLOT_SPECIAL_WEAPON_2 -> this.m_20088_().m_135370_(SPECIAL_WEAPON_2);
	    case SLOT_CRYSTAL -> this.m_20088_().m_135370_(CRYSTAL);
	    case SLOT_CRYSTAL_2 -> this.m_20088_().m_135370_(CRYSTAL_2);
	    case SLOT_UPGRADE -> this.m_20088_().m_135370_(UPGRADE);
	    case SLOT_WEAPON -> this.m_20088_().m_135370_(WEAPON);
	    // Indices outside 0 to 7, including the handler's extra four slots, yield null rather than
	    // an empty stack, so callers pass one of the slot constants.
	    default -> null;
	};
    }

    /**
     * Chunk-loading causes, ORed by getTrackedGolem and forceLoadGolemPos: trackGolem from a
     * teleporter registration or NBT, trackGolemFollow from the follower chip, trackGolemRepair
     * from a self-repair death process. The last two are not saved and return when onLoad replays
     * the slots.
     */
    private boolean trackGolem = false;
    private boolean trackGolemFollow = false;
    private boolean trackGolemRepair = false;
    /**
     * Whether each special-weapon slot holds the magic flamer; flamerAttack uses them to mark
     * spawned flames.
     */
    private boolean magicFlamer1 = false;
    private boolean magicFlamer2 = false;

    public void setItem(ItemStack itemStack, int slot) {
	// Sets the item in the given slot and applies its effect on goals, attributes and effects.
	switch (slot) {
	    case SLOT_DEATH_PROCESS:
		// Cleared first so removing a repair item ends that cause of chunk loading; it is set
		// again below for either repair variant.
		trackGolemRepair = false;
		// A live insertion of a teleport item captures the position from m_20097_ raised by
		// m_7494_, the current body rotation and the two dimension strings; during NBT restore
		// isLoadingItems keeps the saved values.
		if ((itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || itemStack
			.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) && !isLoadingItems) {
		    this.setTeleportPos(this.m_20097_().m_7494_());
		    this.setYbodyRot = this.f_20883_;
		    this.setCurrentDimensionName(this.f_19853_.m_46472_().m_135782_().toString(), this.f_19853_.m_46472_().m_135782_().m_214299_());
		}
		if (itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()) || itemStack
			.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
		    trackGolemRepair = true;
		}
		m_20088_().m_135381_(DEATH_PROCESS, itemStack);
		break;
	    case SLOT_AI_CHIP:
		// Any item other than the follower chip, an empty slot included, removes the follow goal.
		if (itemStack.m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
		    f_21345_.m_25352_(4, followMobGoal);
		    trackGolemFollow = true;
		} else {
		    f_21345_.m_25363_(followMobGoal);
		    trackGolemFollow = false;
		}
		// Guard chip: the melee goal is rebuilt at speed 0 so the golem swings without walking,
		// and the target approach and both village goals are dropped; the 0 speed then marks the
		// mode.
		if (itemStack.m_150930_(Registration.LGG_AI_CHIP_GUARD.get())) {
		    f_21345_.m_25363_(attackGoal);
		    attackMovespeed = 0;
		    attackGoal = new LGGMeleeAttackGoal(this, attackMovespeed, true);
		    f_21345_.m_25363_(moveTowardsTargetGoal);
		    f_21345_.m_25363_(backToVillageGoal);
		    f_21345_.m_25363_(strollInVillageGoal);

		    f_21345_.m_25352_(4, attackGoal);
		} else if (attackMovespeed == 0) {
		    attackMovespeed = 1D;
		    f_21345_.m_25363_(attackGoal);
		    attackGoal = new LGGMeleeAttackGoal(this, attackMovespeed, true);
		    moveTowardsTargetGoal = new MoveTowardsTargetGoal(this, attackMovespeed, 48.0F);
		    strollInVillageGoal = new GolemRandomStrollInVillageGoal(this, moveStrollSpeed);
		    backToVillageGoal = new LGGReturnToVillageGoal(this, moveStrollSpeed);

		    f_21345_.m_25352_(4, attackGoal);
		    f_21345_.m_25352_(5, moveTowardsTargetGoal); // Walk towards the current target.
		    f_21345_.m_25352_(6, backToVillageGoal); // Return to the village.
		    f_21345_.m_25352_(6, strollInVillageGoal); // Walk around the village.
		}
		m_20088_().m_135381_(AI_CHIP, itemStack);
		break;
	    case SLOT_SPECIAL_WEAPON:
		// Generic Enemy targeting stays on only while both special-weapon slots are empty; any
		// item in either slot, a shield included, disables it.
		if (itemStack.m_41619_() && this.getItem(SLOT_SPECIAL_WEAPON_2).m_41619_()) {
		    f_21346_.m_25352_(3, nearestAttackableTargetGoal);
		} else {
		    f_21346_.m_25363_(nearestAttackableTargetGoal);
		}
		// lasers counts lasers across both slots. A laser here with one in slot 3 gives 2;
		// removing it while slot 3 keeps one leaves the goal and flag on and sets 1, dropping
		// laser damage from 8.8 to 4.4 per hit.
		if (itemStack.m_150930_(Registration.LGG_LASER.get())) {
		    f_21346_.m_25352_(2, laserTarget);

		    doLaserAttack = true;
		    lasers = 1;
		    if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_LASER.get())) {
			lasers = 2;
		    }
		} else {
		    if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_LASER.get())) {
			lasers = 1;
		    } else {
			f_21346_.m_25363_(laserTarget);
			doLaserAttack = false;
		    }
		}
		// If the other slot still holds a minigun nothing changes; otherwise the target goal,
		// flag, speed penalty and both minigun sound flags are cleared.
		if (itemStack.m_150930_(Registration.LGG_MINIGUN.get())) {
		    f_21346_.m_25352_(2, minigunTarget);
		    doMinigunAttack = true;
		} else {
		    if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get())) {
		    }
		    else {
			f_21346_.m_25363_(minigunTarget);
			doMinigunAttack = false;
			AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
			if (speedInstance != null) {
				speedInstance.m_22120_(MINIGUN_SPEED_MODIFIER_UUID);
		    	}
		    	this.m_20088_().m_135381_(PLAY_MINIGUN_SOUND, false);
		    	this.m_20088_().m_135381_(PLAY_MINIGUN_FIRE_SOUND, false);
		    }
		}
		// flamers is 2 only when both slots hold a flamer of either kind; magicFlamer1 records
		// this slot's kind and is cleared when this slot holds no flamer.
		if (itemStack.m_150930_(Registration.LGG_FLAMER.get()) || itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
		    f_21346_.m_25352_(2, fireTarget);
		    if (itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
			magicFlamer1 = true;
		    } else {
			magicFlamer1 = false;
		    }
		    doFlameAttack = true;
		    flamers = 1;
		    if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get()) || (this.getItem(SLOT_SPECIAL_WEAPON_2)
			    .m_150930_(Registration.LGG_FLAMER_MAGIC.get()))) {
			flamers = 2;
		    }
		} else {
		    magicFlamer1 = false;
		    if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get()) || (this.getItem(SLOT_SPECIAL_WEAPON_2)
			    .m_150930_(Registration.LGG_FLAMER_MAGIC.get()))) {
			flamers = 1;
		    } else {
			f_21346_.m_25363_(fireTarget);
			doFlameAttack = false;
			AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
			if (speedInstance != null) {
			    speedInstance.m_22120_(FLAMER_SPEED_MODIFIER_UUID);
			}
			this.m_20088_().m_135381_(PLAY_FIRE_SOUND, false);
		    }
		}

		m_20088_().m_135381_(SPECIAL_WEAPON, itemStack);
		break;
	    // Mirror of the first special-weapon branch with the slots swapped; magicFlamer2 records
	    // this slot's flamer kind.
	    case SLOT_SPECIAL_WEAPON_2:
		if (itemStack.m_41619_() && this.getItem(SLOT_SPECIAL_WEAPON).m_41619_()) {
		    f_21346_.m_25352_(3, nearestAttackableTargetGoal);
		} else {
		    f_21346_.m_25363_(nearestAttackableTargetGoal);
		}
		if (itemStack.m_150930_(Registration.LGG_LASER.get())) {
		    f_21346_.m_25352_(2, laserTarget);

		    doLaserAttack = true;
		    lasers = 1;
		    if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_LASER.get())) {
			lasers = 2;
		    }
		} else {
		    if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_LASER.get())) {
			lasers = 1;
		    } else {
			f_21346_.m_25363_(laserTarget);
			doLaserAttack = false;
		    }
		}
		if (itemStack.m_150930_(Registration.LGG_MINIGUN.get())) {
		    f_21346_.m_25352_(2, minigunTarget);
		    doMinigunAttack = true;
		} else {
		    if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) {
		    }
		    else {
			f_21346_.m_25363_(minigunTarget);
			doMinigunAttack = false;
			AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
			if (speedInstance != null) {
			    speedInstance.m_22120_(MINIGUN_SPEED_MODIFIER_UUID);
			}
			this.m_20088_().m_135381_(PLAY_MINIGUN_SOUND, false);
			this.m_20088_().m_135381_(PLAY_MINIGUN_FIRE_SOUND, false);
		    }
		}
		if (itemStack.m_150930_(Registration.LGG_FLAMER.get()) || itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
		    f_21346_.m_25352_(2, fireTarget);
		    if (itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
			magicFlamer2 = true;
		    } else {
			magicFlamer2 = false;
		    }
		    doFlameAttack = true;
		    flamers = 1;
		    if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get()) || (this.getItem(SLOT_SPECIAL_WEAPON)
			    .m_150930_(Registration.LGG_FLAMER_MAGIC.get()))) {
			flamers = 2;
		    }
		} else {
		    magicFlamer2 = false;
		    if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get()) || (this.getItem(SLOT_SPECIAL_WEAPON)
			    .m_150930_(Registration.LGG_FLAMER_MAGIC.get()))) {
			flamers = 1;
		    } else {
			f_21346_.m_25363_(fireTarget);
			doFlameAttack = false;
			AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
			if (speedInstance != null) {
			    speedInstance.m_22120_(FLAMER_SPEED_MODIFIER_UUID);
			}
			this.m_20088_().m_135381_(PLAY_FIRE_SOUND, false);
		    }
		}

		m_20088_().m_135381_(SPECIAL_WEAPON_2, itemStack);
		break;
	    case SLOT_CRYSTAL:
		m_20088_().m_135381_(CRYSTAL, itemStack);
		if (itemStack.m_150930_(Registration.LGG_GEM_REGEN.get())) {
		    // amp starts at -1, gains one when the other crystal slot holds the same gem and one
		    // more for this gem, so a single gem gives 0 and a pair gives 1. The effect is applied
		    // at once instead of waiting for giveGolemGemEffects.
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    // The regen gem's effect lasts 60; the speed, fire-resistance and strength gems use
		    // 20, 20 and 2, and these instances take different flag arguments from those
		    // giveGolemGemEffects passes.
		    m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_SPEED.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2, amp, true, true, false));
		}
		break;
	    case SLOT_CRYSTAL_2:
		// Mirror of SLOT_CRYSTAL with the partner slot swapped.
		m_20088_().m_135381_(CRYSTAL_2, itemStack);
		if (itemStack.m_150930_(Registration.LGG_GEM_REGEN.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_SPEED.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, amp, true, true, false));
		}
		if (itemStack.m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
		    int amp = -1;
		    if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) {
			amp++;
		    }
		    amp++;

		    m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2, amp, true, true, false));
		}
		break;
	    case SLOT_UPGRADE:
		// Taken before any modifier changes, so clearing the slot can restore the same fraction of
		// the new maximum.
		float healthPercent = m_21223_() / m_21233_();
		AttributeInstance instanceHealth = this.m_21204_().m_22146_(Attributes.f_22276_);
		AttributeInstance instanceArmor = this.m_21204_().m_22146_(Attributes.f_22284_);
		AttributeInstance instanceArmorToughness = this.m_21204_().m_22146_(Attributes.f_22285_);
		AttributeInstance instanceDamage = this.m_21204_().m_22146_(Attributes.f_22281_);
		// scaleHealth is true only when no health upgrade was present. Only the first upgrade
		// multiplies current health by 1 + its amount, and swapping one tier for another does not
		// rescale. For example, 60 of 120 with iron inserted becomes 60 × 1.5 = 90 of 180.
		boolean scaleHealth = instanceHealth.m_22111_(HEALTH_MODIFIER_UUID) == null;
		// All four stat modifiers go by id, so changing tier or clearing the slot never leaves an
		// old bonus behind.
		instanceArmor.m_22120_(ARMOR_MODIFIER_UUID);
		instanceArmorToughness.m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
		instanceHealth.m_22120_(HEALTH_MODIFIER_UUID);
		instanceDamage.m_22120_(DAMAGE_MODIFIER_UUID);

		// Items outside LGG_UPGRADE_TAG fall to the else branch and only clear bonuses.
		if (itemStack.m_204117_(Registration.LGG_UPGRADE_TAG)) {
		    if (itemStack.m_150930_(Registration.LGG_UPGRADE_IRON.get())) {
			instanceArmor.m_22125_(ARMOR_MODIFIER_IRON);
			instanceHealth.m_22125_(HEALTH_MODIFIER_IRON);
			instanceDamage.m_22125_(DAMAGE_MODIFIER_IRON);
			if (scaleHealth) {
			    m_21153_(m_21223_() * 1.5f);
			}
		    }
		    if (itemStack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) {
			instanceArmor.m_22125_(ARMOR_MODIFIER_EMERALD);
			instanceHealth.m_22125_(HEALTH_MODIFIER_EMERALD);
			instanceDamage.m_22125_(DAMAGE_MODIFIER_EMERALD);
			if (scaleHealth) {
			    m_21153_(m_21223_() * 2.0f);
			}
		    }
		    if (itemStack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) {
			instanceArmor.m_22125_(ARMOR_MODIFIER_DIAMOND);
			instanceHealth.m_22125_(HEALTH_MODIFIER_DIAMOND);
			instanceDamage.m_22125_(DAMAGE_MODIFIER_DIAMOND);
			instanceArmorToughness.m_22125_(ARMOR_TOUGHNESS_MODIFIER_DIAMOND);
			if (scaleHealth) {
			    m_21153_(m_21223_() * 2.5f);
			}
		    }
		    if (itemStack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) {
			instanceArmor.m_22125_(ARMOR_MODIFIER_NETHERITE);
			instanceHealth.m_22125_(HEALTH_MODIFIER_NETHERITE);
			instanceDamage.m_22125_(DAMAGE_MODIFIER_NETHERITE);
			instanceArmorToughness.m_22125_(ARMOR_TOUGHNESS_MODIFIER_NETHERITE);
			if (scaleHealth) {
			    m_21153_(m_21223_() * 3.0f);
			}
		    }
		} else {
		    // Empty or non-upgrade stack: health returns to the saved fraction, so 90 of 180 after
		    // removing iron becomes 60 of 120.
		    m_21153_(m_21233_() * healthPercent);
		}
		m_20088_().m_135381_(UPGRADE, itemStack);
		break;
	    case SLOT_WEAPON:
		// The previous weapon's modifiers are removed by id first; an item matching no branch
		// below leaves both attributes unmodified.
		AttributeInstance attackinstance = this.m_21204_().m_22146_(Attributes.f_22281_);
		attackinstance.m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
		AttributeInstance knockbackinstance = this.m_21204_().m_22146_(Attributes.f_22282_);
		knockbackinstance.m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);

		// MULTIPLY_TOTAL scales the final value by 1 plus the amount after flat and base bonuses:
		// with base 15, the iron upgrade's 2 and a diamond sword's 0.3, damage is (15 + 2) × 1.3 =
		// 22.1. Swords raise damage and knockback equally, spears slightly more, maces give
		// knockback twice their damage bonus, and axes favour damage.
		if (itemStack.m_150930_(Registration.LGG_SWORD_IRON.get())) {
		    float attack = 0.1F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.1F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SWORD_EMERALD.get())) {
		    float attack = 0.2F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.2F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SWORD_DIAMOND.get())) {
		    float attack = 0.3F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.3F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SWORD_NETHERITE.get())) {
		    float attack = 0.4F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.4F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SPEAR_IRON.get())) {
		    float attack = 0.15F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.15F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SPEAR_EMERALD.get())) {
		    float attack = 0.25F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.25F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SPEAR_DIAMOND.get())) {
		    float attack = 0.35F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.35F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_SPEAR_NETHERITE.get())) {
		    float attack = 0.45F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.45F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_MACE_IRON.get())) {
		    float attack = 0.2F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.4F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_MACE_EMERALD.get())) {
		    float attack = 0.4F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.8F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_MACE_DIAMOND.get())) {
		    float attack = 0.6F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 1.2F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_MACE_NETHERITE.get())) {
		    float attack = 0.8F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 1.6F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_AXE_IRON.get())) {
		    float attack = 0.3F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.05F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_AXE_EMERALD.get())) {
		    float attack = 0.6F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.1F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_AXE_DIAMOND.get())) {
		    float attack = 0.9F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.15F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (itemStack.m_150930_(Registration.LGG_AXE_NETHERITE.get())) {
		    float attack = 1.2F;
		    attackinstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", attack,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		    float knockback = 0.2F;
		    knockbackinstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", knockback,
			    AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		m_20088_().m_135381_(WEAPON, itemStack);
		break;
	}
	// Clearing a slot is silent; any non-empty stack plays the equip sound.
	if (!itemStack.m_41619_()) {
	    this.m_5496_(SoundEvents.f_11677_, 1.5f, 0.7f);
	}
    }

    /**
     * Melee hit: starts the 10-count pose, broadcasts entity event 4 for clients and rolls damage
     * as half the attribute value plus a draw bounded by its truncated value. With 22.1 that is
     * 11.05 plus a draw bounded by 22; when the truncated value is 0 the raw value is used,
     * keeping a zero bound out of the draw.
     */
    public boolean m_7327_(Entity pEntity) {
	this.attackAnimationTick = 10;
	this.f_19853_.m_7605_(this, (byte) 4);
	float attackDamage = this.getAttackDamage();
	float finalDamage = (int) attackDamage > 0 ? attackDamage / 2.0F + this.f_19796_.m_188503_((int) attackDamage) : attackDamage;
	boolean hurt = pEntity.m_6469_(DamageSource.m_19370_(this), finalDamage);
	// m_19970_ runs only when the target actually took the hit.
	if (hurt) {
	    m_19970_(this, pEntity);
	}
	this.m_5496_(SoundEvents.f_12057_, 1.5f, 1.0f);
	return hurt;
    }

    /**
     * Live attribute value on the server; the two getters below read the synched copies, which
     * reflect the last updateDamageUI call.
     */
    private float getAttackDamage() {
	return (float) this.m_21133_(Attributes.f_22281_);
    }

    public float getEntityDamage() {
	return m_20088_().m_135370_(DAMAGE);
    }

    public float getEntityAttackKnockBack() {
	return m_20088_().m_135370_(ATTACKKNOCKBACK);
    }

    /**
     * Before deferring, repairs a golem whose health has reached 0 when the cooldown is exactly 0
     * and a self-repair death process is fitted: cooldown 6000, two sounds, full health and 60
     * particles, so the parent then sees full health. Until the cooldown is back to 0 the golem
     * dies normally.
     */
    @Override
    public boolean m_21224_() {
	if (m_21223_() <= 0 && getSelfRepairCooldown() == 0 && (this.getItem(SLOT_DEATH_PROCESS)
		.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()) || this.getItem(SLOT_DEATH_PROCESS)
		.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))) {
	    resetSelfRepairCooldown();
	    m_5496_(SoundEvents.f_12513_, 3.75f, 1.0F - this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2f);
	    m_5496_(SoundEvents.f_12513_, 3.75f, 1.0F);
	    m_21153_(m_21233_());
	    for (int i = 0; i < 60; ++i) {
		f_19853_.m_6493_(ParticleTypes.f_123767_, true, m_20208_(1.0),
			this.m_20187_() + this.f_19796_.m_188501_(),
			m_20262_(1.0), (this.f_19796_.m_188500_() - 0.5) * 2.0,
			-this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5) * 2.0);
	    }
	}
	return super.m_21224_();
    }

    public void setSelfRepairCooldown(int set) {
	this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, set);
    }

    public int getSelfRepairCooldown() {
	return m_20088_().m_135370_(SELF_REPAIR_COOLDOWN);
    }

    public void resetSelfRepairCooldown() {
	this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, 6000);
    }

    /**
     * No floor here; the AI step calls it only while the value is above 0.
     */
    public void tickSelfRepairCooldown() {
	this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, m_20088_().m_135370_(SELF_REPAIR_COOLDOWN) - 1);
    }

    /**
     * The menu wraps the live handler, so edits in the screen go through onContentsChanged and
     * reach setItem.
     */
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory playerInventory, @NotNull Player player) {
	return new LGGContainer(id, playerInventory, inventory, this, dataAccess);
    }

    /**
     * Checks in order: a player m_21674_ accepts gets PASS; one vanilla item returns the sided
     * result without acting; an iron ingot heals a damaged golem; the teleporter registers the
     * golem when m_6047_ is true; anything else opens the screen on the server.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
	if (this.m_21674_(player)) {
	    return InteractionResult.PASS;
	} else {
	    ItemStack itemstack = player.m_21120_(hand);

	    if (itemstack.m_150930_(Items.f_42656_)) {
		return InteractionResult.m_19078_(this.f_19853_.f_46443_);
	    } else if (this.m_21223_() < this.m_21233_() && itemstack.m_150930_(Items.f_42416_)) {
		this.m_5634_(IRON_INGOT_HEAL_AMOUNT);

		// Pitch is 0.7 shifted by 0.2 times the difference of two draws, so repeated heals sound
		// slightly different.
		float pitch = 0.7F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;

		this.m_5496_(SoundEvents.f_12009_, 1.3F, pitch);
		if (!player.m_150110_().f_35937_) {
		    itemstack.m_41774_(1);
		}

		return InteractionResult.m_19078_(this.f_19853_.f_46443_);
	    } else if (itemstack.m_150930_(Registration.LGG_TELEPORTER.get())) {
		if (!player.m_6047_()) {
		    return InteractionResult.PASS;
		}
		// first, access the compound tag of the teleporter item that we will write to
		if (!this.f_19853_.f_46443_) {
		    // Set before the duplicate check, so using the teleporter on an already listed golem
		    // still turns chunk loading back on.
		    this.trackGolem = true;
		    CompoundTag compoundtag = itemstack.m_41784_();
		    // next, read the stored golem list, or an empty list if not present
		    ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10);
		    // The 10 asks for compound entries only; a match on the UUID string returns early, so
		    // each golem is listed once.
		    for (int i = 0; i < listtag.size(); ++i) {
			CompoundTag golemTag = listtag.m_128728_(i);
			if (Objects.equals(this.m_20148_().toString(), golemTag.m_128342_("LateGameGolem").toString())) {
			    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
			}
		    }
		    // last, if this golem wasn't found in the list, add to it and replace list tag with updated list
		    CompoundTag tag = new CompoundTag();
		    tag.m_128362_("LateGameGolem", this.m_20148_());
		    listtag.add(tag);
		    compoundtag.m_128365_("LateGameGolems", listtag);
		}
		return InteractionResult.m_19078_(this.f_19853_.f_46443_);
	    } else {
		// Only the server opens the screen and records the player for the follower chip; both
		// sides return the m_19078_ result for their own side.
		if (!this.f_19853_.f_46443_ && player instanceof ServerPlayer serverPlayer) {
		    this.playerUUID = player.m_20148_();
		    NetworkHooks.openScreen(serverPlayer, this);
		}
		return InteractionResult.m_19078_(this.f_19853_.f_46443_);
	    }
	}
    }

    /**
     * Last player to open the menu; not saved, so after a reload it is null until someone opens
     * the screen.
     */
    private UUID playerUUID = null;

    /**
     * Either crystal slot holding the swim-speed gem turns the result false.
     */
    protected boolean m_6129_() {
	return !this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get())
		&& !this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get());
    }

    /**
     * These checks read synched copies through getItem, so client-side animation code gets the
     * same answers; the tag checks let every item of a weapon family count.
     */
    public boolean hasWeapon() {
	return !this.getItem(SLOT_WEAPON).m_41619_();
    }

    public boolean hasSword() {
	return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_SWORD_TAG);
    }

    public boolean hasSpear() {
	return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_SPEAR_TAG);
    }

    public boolean hasAxe() {
	return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_AXE_TAG);
    }

    public boolean hasMace() {
	return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_MACE_TAG);
    }

    public boolean hasSpecialWeapon() {
	return !this.getItem(SLOT_SPECIAL_WEAPON).m_41619_();
    }
    
    public boolean hasDeathProcess() {
	return !this.getItem(SLOT_DEATH_PROCESS).m_41619_();
    }

    public boolean hasSpecialWeapon2() {
	return !this.getItem(SLOT_SPECIAL_WEAPON_2).m_41619_();
    }

    public boolean hasSpecialArmWeapon() {
	return this.getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) || this
		.getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG);
    }

    // 2 = First special weapon slot
    // 1 = Second special weapon slot (wins if both hold one)
    // 0 = NA
    public int hasHeavySpecialWeapon() {
	int theslot = 0;
	if (this.getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG)) {
	    theslot = 2;
	}
	if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG)) {
	    theslot = 1;
	}
	return theslot;
    }

    public void setAnimateShoulderWeapon(boolean b) {
	this.shouldAnimateShoulderWeapon = b;
    }

    public boolean shouldAnimateShoulderWeapon() {
	return this.shouldAnimateShoulderWeapon;
    }

    public void setDisplayName(boolean b) {
	this.shouldDisplayName = b;
    }

    public boolean shouldDisplayName() {
	return this.shouldDisplayName;
    }

    /**********************************************/
    /***************** NBT WRITE ******************/
    /**********************************************/
    // Update in NBT
    @Override
    public void m_7380_(@NotNull CompoundTag nbt) {
	super.m_7380_(nbt);
	nbt.m_128379_("TrackGolem", this.trackGolem);
	nbt.m_128350_("BodyRot", this.setYbodyRot);
	// The block position's integer components are saved as doubles and rebuilt into a BlockPos
	// when read.
	nbt.m_128347_("TeleportX", this.getTeleportPos().m_123341_());
	nbt.m_128347_("TeleportY", this.getTeleportPos().m_123342_());
	nbt.m_128347_("TeleportZ", this.getTeleportPos().m_123343_());
	nbt.m_128359_("CurrentDimensionLevel", m_20088_().m_135370_(DIMENSION_KEY));
	nbt.m_128359_("CurrentDimensionTitle", m_20088_().m_135370_(DIMENSION_TITLE));
	nbt.m_128405_("SelfRepairCooldown", getSelfRepairCooldown());
	// The whole 12-slot handler is saved; the synched copies are not, since onLoad rebuilds them
	// from these contents.
	nbt.m_128365_("Inventory", inventory.serializeNBT());
	// Written only when an owner exists, matching the key check on load.
	if (this.getOwnerUUID() != null) {
	    nbt.m_128362_("Owner", this.getOwnerUUID());
	}
    }

    // Read in NBT
    @Override
    public void m_7378_(@NotNull CompoundTag nbt) {
	super.m_7378_(nbt);
	// Missing keys read back as false, 0 and empty values, the same state a new golem has.
	this.trackGolem = nbt.m_128471_("TrackGolem");
	this.setYbodyRot = nbt.m_128457_("BodyRot");
	this.setSelfRepairCooldown(nbt.m_128451_("SelfRepairCooldown"));
	// The teleport position and dimension are restored before the inventory. onLoad then sets
	// isLoadingItems, so setItem does not replace them with the current location.
	this.setTeleportPos(new BlockPos(nbt.m_128459_("TeleportX"), nbt.m_128459_("TeleportY"), nbt.m_128459_("TeleportZ")));
	this.setCurrentDimensionName(nbt.m_128461_("CurrentDimensionLevel"), nbt.m_128461_("CurrentDimensionTitle"));
	// the ItemStackHandler restores its own contents; onLoad applies them to the golem
	inventory.deserializeNBT(nbt.m_128469_("Inventory"));
	if (nbt.m_128403_("Owner")) {
	    this.setOwnerUUID(nbt.m_128342_("Owner"));
	}
    }

    /**
     * Body rotation captured with the teleport destination or loaded from NBT, not the live value.
     */
    public float getBodyRot() {
	return this.setYbodyRot;
    }

    float setYbodyRot = 0;

    @Override
    protected void m_7285_(@NotNull MobEffectInstance pEffectInstance) {
	super.m_7285_(pEffectInstance);
    }

    /**
     * Last chunk the golem was seen in, taken from its position when fields initialise and moved
     * on by forceLoadGolemPos after each crossing while tracked.
     */
    private int oldChunkCoordX = this.m_146902_().f_45578_;
    private int oldChunkCoordZ = this.m_146902_().f_45579_;

    /**
     * True for any cause; setTrackedGolem changes only the teleporter cause, so follower or repair
     * tracking outlasts a false written there.
     */
    public boolean getTrackedGolem() {
	return trackGolem || trackGolemFollow || trackGolemRepair;
    }

    public void setTrackedGolem(boolean b) {
	this.trackGolem = b;
    }

    /**
     * Weapon counts recomputed by setItem; these starting values matter only until a special
     * weapon is set.
     */
    private int flamers = 2;
    private int lasers = 1;

    /**
     * The server order keeps the chunk, effects and displayed stats current before the weapons
     * act. All three routines get the same target and each may rewrite the shared yaw, pitch and
     * rotation, so the angles synched are those of the last routine that aimed that tick, the
     * minigun when it is firing.
     */
    @Override
    public void m_8119_() {
	super.m_8119_();
	LivingEntity livingentity;
	// Server-side handling
	if (!this.f_19853_.m_5776_()) {
	    this.forceLoadGolemPos();
	    this.giveGolemGemEffects();
	    this.updateDamageUI();
	    livingentity = this.m_5448_();
	    this.laserAttack(livingentity);
	    this.flamerAttack(livingentity);
	    this.minigunAttack(livingentity);
	}
	// Client-side handling: apply the synced weapon aim rotation.
	else if ((this.m_20088_().m_135370_(ROTATE_MINIGUN)) || (m_20088_().m_135370_(ROTATE_FIRE) || m_20088_().m_135370_(ROTATE_LASER))) {
	    this.rotateEverything(m_20088_().m_135370_(ROTATE_YAW), m_20088_().m_135370_(ROTATE_PITCH));
	}
    }

    // Chunk loading.
    // When a tracked golem moves to another chunk, release the old forced chunk and force the new one.
    private void forceLoadGolemPos() {
	// Nothing happens while the golem stays in one chunk, so the first ticket comes with the first
	// crossing after tracking starts; then the old chunk is released and the new one forced.
	if ((this.m_146902_().f_45578_ != this.oldChunkCoordX || this.m_146902_().f_45579_ != this.oldChunkCoordZ) && (this.trackGolem
		|| this.trackGolemFollow || this.trackGolemRepair)) {
	    ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, this.oldChunkCoordX, this.oldChunkCoordZ,
		    false, false);
	    ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, true,
		    false);
	    this.oldChunkCoordX = this.m_146902_().f_45578_;
	    this.oldChunkCoordZ = this.m_146902_().f_45579_;
	}
    }

    // ServerSide
    private void giveGolemGemEffects() {
	// Each gem effect is re-added only after it lapses; power starts at -1 and gains one per slot
	// holding that gem, so -1 means none, 0 one gem and 1 two. Short durations of 60, 20, 20 and 6
	// mean a removed gem's effect ends within at most that many counts.
	if (!this.m_21023_(MobEffects.f_19605_)) {
	    int power = -1;
	    if (this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_REGEN.get())) {
		power++;
	    }
	    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_REGEN.get())) {
		power++;
	    }
	    if (power >= 0) {
		this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, power, false, false, false));
	    }
	}
	if (!this.m_21023_(MobEffects.f_19607_)) {
	    int power = -1;
	    if (this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
		power++;
	    }
	    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
		power++;
	    }
	    if (power >= 0) {
		this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, power, false, false, false));
	    }
	}
	if (!this.m_21023_(MobEffects.f_19596_)) {
	    int power = -1;
	    if (this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SPEED.get())) {
		power++;
	    }
	    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SPEED.get())) {
		power++;
	    }
	    if (power >= 0) {
		this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, power, false, false, false));
	    }
	}
	if (!this.m_21023_(MobEffects.f_19600_)) {
	    int power = -1;
	    if (this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
		power++;
	    }
	    if (this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
		power++;
	    }
	    if (power >= 0) {
		this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6, power, false, false, false));
	    }
	}
    }

    // ServerSide
    private void updateDamageUI() {
	// Only while m_6084_ is true, so the last values stay after death.
	if (this.m_6084_()) {
	    m_20088_().m_135381_(DAMAGE, (float) this.m_21133_(Attributes.f_22281_));
	    m_20088_().m_135381_(ATTACKKNOCKBACK, (float) this.m_21133_(Attributes.f_22282_));
	}
    }

    /**
     * Returns the golem position raised by height and moved forward and sideways along direction
     * vectors built from the given pitch and yaw; flamer and minigun use it to place projectiles
     * at the weapon.
     */
    private Vec3 fowardSidePos(float foward, float side, float height, float pitch, float yaw) {
	Vec3 vec3 = this.m_20171_(pitch, yaw);
	Vec3 originFoward = vec3.m_82490_(foward);
	Vec3 originLook = vec3.m_82537_(this.m_20214_(pitch, yaw)).m_82490_(side).m_82549_(originFoward);
	return new Vec3(this.m_20182_().f_82479_, this.m_20182_().f_82480_ + height, this.m_20182_().f_82481_).m_82549_(originLook);
    }

    // ServerSide
    int attackFlamer = 0;
    /**
     * Per-weapon counters on the server, each reset or wound down by its own routine when the
     * target is lost.
     */
    int attackMinigun = 0;
    int attackLaser = 0;

    /**
     * A cycle runs while doLaserAttack is set, the cooldown is spent and the target's m_20280_
     * value is below 6512. The counter rises once per tick: counts 8 and 9 publish the target, 10
     * plays the sounds with a second pair at 11 for two lasers, and 10 to 20 each deal 4.4 per
     * laser, so two lasers deal up to 11 × 8.8 = 96.8 per cycle.
     */
    private void laserAttack(LivingEntity livingentity) {
	if (doLaserAttack && getLaserCooldown() <= 0 && livingentity != null && m_20280_(livingentity) < 6512) {
	    attackLaser++;

	    // client friendly, syncing start and end of lasers
	    if (attackLaser == 8) {
		setActiveAttackTarget(livingentity.m_19879_());
	    }
	    if (attackLaser == 9) {
		setActiveAttackTarget(livingentity.m_19879_());
	    }
	    if (attackLaser == 10) {
		Random rand = new Random();
		float randA = rand.nextFloat();
		float randB = rand.nextFloat();
		m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5F + randA * 0.1F, 0.95F + (randB - randA) * 0.3F);
		m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15F + randA * 0.1F, 0.95F + (randB - randA) * 0.3F);
	    }
	    if (attackLaser == 11 && lasers == 2) {
		Random rand = new Random();
		float randA = rand.nextFloat();
		float randB = rand.nextFloat();
		m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5F + randA * 0.1F, 0.95F + (randA - randB) * 0.3F);
		m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15F + randA * 0.1F, 0.95F + (randB - randA) * 0.3F);
	    }

	    if (attackLaser >= 10 && attackLaser <= 20) {
		setActiveAttackTarget(livingentity.m_19879_());
		float laserDamage = 4.4F * lasers;
		// savedInvulnerableTime keeps f_19802_ so it can be zeroed for this hit and put back,
		// letting a hit land on every count.
		int savedInvulnerableTime = livingentity.f_19802_;
		livingentity.f_19802_ = 0;
		livingentity.m_6469_(DamageSource.m_19340_(this, this), laserDamage);
		livingentity.f_19802_ = savedInvulnerableTime;
		// A kill ends the cycle at once with the same reset as count 20.
		if (!livingentity.m_6084_()) {
		    setActiveAttackTarget(0);
		    attackLaser = 0;
		    m_20088_().m_135381_(ROTATE_LASER, false);
		    setLaserCoolDown(m_217043_().m_216339_(1, 10));
		}
	    }
	    // Cooldown becomes 100 plus a draw with bounds 1 and 10; it only falls in the else branch,
	    // which runs every tick while it is above 0 because the first condition needs it spent.
	    if (attackLaser >= 20) {
		setLaserCoolDown(m_217043_().m_216339_(1, 10));
		setActiveAttackTarget(0);
		m_20088_().m_135381_(ROTATE_LASER, false);
		attackLaser = 0;
	    } else {
		// Still in the cycle: face the target at its m_20188_ height and publish the angles and
		// ROTATE_LASER for clients.
		float[] yawPitch = getLookNumbers(new Vec3(livingentity.m_20185_(), livingentity.m_20188_(), livingentity.m_20189_()));
		this.rotateEverything(yawPitch[0], yawPitch[1]);
		m_20088_().m_135381_(ROTATE_YAW, yawPitch[0]);
		m_20088_().m_135381_(ROTATE_PITCH, yawPitch[1]);
		m_20088_().m_135381_(ROTATE_LASER, true);
	    }
	} else {
	    if (getLaserCooldown() > 0) {
		tickLaserCooldown();
	    }
	    m_20088_().m_135381_(ROTATE_LASER, false);
	    attackLaser = 0;
	    setActiveAttackTarget(0);
	}
    }

    /**
     * Runs while a flamer is fitted and the target's m_20280_ value is below 100: adds the speed
     * penalty once, then aims and publishes rotation and the fire sound flag every tick.
     */
    private void flamerAttack(LivingEntity livingentity) {
	if (doFlameAttack && livingentity != null && m_20280_(livingentity) < 100) {
	    attackFlamer++;
	    AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
	    if (speedInstance != null && !speedInstance.m_22109_(SPEED_MODIFIER_FLAME)) {
		speedInstance.m_22125_(SPEED_MODIFIER_FLAME);
	    }

	    float[] yawPitch = getLookNumbers(new Vec3(livingentity.m_20185_(), livingentity.m_20188_(), livingentity.m_20189_()));
	    this.rotateEverything(yawPitch[0], yawPitch[1]);
	    m_20088_().m_135381_(ROTATE_YAW, yawPitch[0]);
	    m_20088_().m_135381_(ROTATE_PITCH, yawPitch[1]);
	    m_20088_().m_135381_(ROTATE_FIRE, true);

	    m_20088_().m_135381_(PLAY_FIRE_SOUND, true);
	    // Flames start from count 5 and spawn on even counts only, one per flamer every two ticks.
	    if (attackFlamer >= 5) {

		float yawoffset = 8.0F;
		if (this.attackFlamer % 2 == 0) {// Shoot every second tick
		    FlameEntity flameEntity = new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), this.f_19853_);
		    Vec3 originPos;
		    // With two flamers the first flame starts 2.5 up instead of 2.0, and a second one
		    // comes from a nearby point 2.1 up with a pitch offset of 8 instead of 15.
		    if (flamers == 2) {
			originPos = fowardSidePos(3F, 0.4F, 2.5f, this.m_146909_() + 15.0f, this.f_20883_ - 1);
		    } else {
			originPos = fowardSidePos(3F, 0.4F, 2.0f, this.m_146909_() + 15.0f, this.f_20883_ - 1);
		    }
		    flameEntity.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
		    // With one flamer, magicFlamer2 also applies to the first flame, which covers a single
		    // magic flamer in the second slot; with two, each flame follows its own slot.
		    if (this.magicFlamer1) {
			flameEntity.setMagic();
		    }
		    if (this.magicFlamer2 && flamers == 1) {
			flameEntity.setMagic();
		    }
		    flameEntity.shootFromRotation(this, this.m_146909_() - 5.0F, this.f_20883_ - yawoffset, 0.0F, 0.7F);
		    flameEntity.setTypeVariant(Util.m_214670_(FlameEntity.Variant.values(), m_217043_()).getId());
		    this.f_19853_.m_7967_(flameEntity);
		    // second flamer
		    if (flamers == 2) {
			Vec3 pos2 = fowardSidePos(3.05F, 0.4F, 2.1f, this.m_146909_() + 8.0f, this.f_20883_ - 1);
			flameEntity = new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), this.f_19853_);
			flameEntity.m_6034_(pos2.f_82479_, pos2.f_82480_, pos2.f_82481_);
			if (this.magicFlamer2) {
			    flameEntity.setMagic();
			}
			flameEntity.setTypeVariant(Util.m_214670_(FlameEntity.Variant.values(), m_217043_()).getId());
			flameEntity.shootFromRotation(this, this.m_146909_() - 5.0F, this.f_20883_ - yawoffset, 0.0F, 0.7F);
			this.f_19853_.m_7967_(flameEntity);
		    }
		}
	    }
	} else {
	    // Losing the target or range resets the counter, so the five-count wind-up repeats next
	    // time, and removes the speed penalty by id.
	    attackFlamer = 0;
	    this.m_20088_().m_135381_(ROTATE_FIRE, false);
	    this.m_20088_().m_135381_(PLAY_FIRE_SOUND, false);
	    AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
	    if (speedInstance != null) {
		speedInstance.m_22120_(FLAMER_SPEED_MODIFIER_UUID);
	    }
	}
    }

    /**
     * Runs while a minigun is fitted and the target's m_20280_ value is below 4288. Counts below
     * 20 only spin the barrel; from 20 every count fires one bullet, a second on even counts and a
     * third on multiples of five, so 17 bullets per 10 counts.
     */
    private void minigunAttack(LivingEntity livingentity) {
	if (doMinigunAttack && livingentity != null && m_20280_(livingentity) < 4288) {
	    AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
	    if (speedInstance != null && !speedInstance.m_22109_(SPEED_MODIFIER_MINIGUN)) {
		speedInstance.m_22125_(SPEED_MODIFIER_MINIGUN);
	    }

	    attackMinigun++;
	    if (attackMinigun >= 20) {

		// Lead the target by its (or its vehicle's) velocity
		Vec3 speed;
		// Velocity source: the target's own when m_20068_ is true, its m_20202_ entity's when that
		// is set, otherwise its own with vertical speed zeroed only when it is at least 0.01,
		// since both negated tests must pass; falling or near-level motion keeps the full vector.
		if (livingentity.m_20068_()) {
		    speed = livingentity.m_20184_();
		} else if (livingentity.m_20202_() != null) {
		    speed = livingentity.m_20202_().m_20184_();
		} else if (!(livingentity.m_20184_().f_82480_ < -0.07999999821186066D)
			&& !(livingentity.m_20184_().f_82480_ < 0.009999999776482582D)) {
		    speed = new Vec3(livingentity.m_20184_().f_82479_, 0, livingentity.m_20184_().f_82481_);
		} else {
		    speed = livingentity.m_20184_();
		}
		double distance = m_20280_(livingentity);
		// The lead factor grows with the m_20280_ value: at 400 it is 2.5 + 0.4 = 2.9 times the
		// velocity, and the aim point is that offset from the target, one block above its m_20188_
		// height.
		speed = speed.m_82490_(2.5 + distance * 0.001f);
		float[] yawPitch = getLookNumbers(
			new Vec3(livingentity.m_20185_() + speed.f_82479_, livingentity.m_20188_() + 1 + speed.f_82480_, livingentity.m_20189_() + speed.f_82481_));
		this.rotateEverything(yawPitch[0], yawPitch[1]);
		m_20088_().m_135381_(ROTATE_YAW, yawPitch[0]);
		m_20088_().m_135381_(ROTATE_PITCH, yawPitch[1]);
		m_20088_().m_135381_(ROTATE_MINIGUN, true);

		m_20088_().m_135381_(PLAY_MINIGUN_FIRE_SOUND, true);

		ItemStack stack;
		// Slot 2's stack is used when it holds the minigun, otherwise slot 3's; doMinigunAttack
		// being true means one of them does, which the MinigunItem cast relies on.
		if (this.getItem(SLOT_SPECIAL_WEAPON).m_41720_() == Registration.LGG_MINIGUN.get()) {
			stack = this.getItem(SLOT_SPECIAL_WEAPON);
		}
		else {
			stack = this.getItem(SLOT_SPECIAL_WEAPON_2);
		}

		((MinigunItem) stack.m_41720_()).triggerAnim(this, GeoItem.getOrAssignId(stack, (ServerLevel) this.f_19853_), "controller", "lgg_minigun_fire");
		Vec3 originPos = fowardSidePos(2.05F, 0.79F, 1.36F, this.f_19860_ - 1.0f, this.f_20883_ - 1);
		BulletEntity bullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), this.f_19853_);
		bullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
		bullet.shootFromRotation(this, this.m_146909_() - 1.0F, this.f_20885_ - 1F, 0.0F, 2.0F, 3.0F);
		this.f_19853_.m_7967_(bullet);
		if (this.attackMinigun % 2 == 0) { // Extra bullet every second tick
		    bullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), this.f_19853_);
		    bullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
		    bullet.shootFromRotation(this, this.m_146909_() - 1.0F, this.f_20885_ - 1F, 0.0F, 2.0F, 6.0F);
		    this.f_19853_.m_7967_(bullet);
		}
		if (this.attackMinigun % 5 == 0) { // Extra bullet every fifth tick
		    bullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), this.f_19853_);
		    bullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
		    bullet.shootFromRotation(this, this.m_146909_() - 1.0F, this.f_20885_ - 1F, 0.0F, 2.0F, 9.0F);
		    this.f_19853_.m_7967_(bullet);
		}
	    } else {
		m_20088_().m_135381_(PLAY_MINIGUN_SOUND, true);
		ItemStack stack;
		if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) {
			stack = this.getItem(SLOT_SPECIAL_WEAPON);
		}
		else {
			stack = this.getItem(SLOT_SPECIAL_WEAPON_2);
		}
		((MinigunItem) stack.m_41720_()).triggerAnim(this, GeoItem.getOrAssignId(stack, (ServerLevel) this.f_19853_), "controller", "lgg_minigun_spin");
	    }
	} else {
	    // Out of range or no target: aim and fire flags drop and the speed penalty is removed.
	    m_20088_().m_135381_(ROTATE_MINIGUN, false);
	    m_20088_().m_135381_(PLAY_MINIGUN_FIRE_SOUND, false);
	    AttributeInstance speedInstance = this.m_21204_().m_22146_(Attributes.f_22279_);
	    if (speedInstance != null) {
		speedInstance.m_22120_(MINIGUN_SPEED_MODIFIER_UUID);
	    }
	    // In guard mode with a minigun the barrel keeps spinning and the counter is held at 10, so
	    // the next engagement fires after 10 counts instead of 20.
	    if (this.getItem(SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_GUARD.get()) && doMinigunAttack) {
		m_20088_().m_135381_(PLAY_MINIGUN_SOUND, true);
		attackMinigun = 10;
		ItemStack stack;
		if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) {
			stack = this.getItem(SLOT_SPECIAL_WEAPON);
		}
		else {
			stack = this.getItem(SLOT_SPECIAL_WEAPON_2);
		}
		((MinigunItem) stack.m_41720_()).triggerAnim(this, GeoItem.getOrAssignId(stack, (ServerLevel) this.f_19853_), "controller", "lgg_minigun_spin");
	    } else {
		// Otherwise the counter winds down one per tick, so a quick re-engagement keeps part of
		// the spin-up.
		if (attackMinigun > 0) {
		    attackMinigun--;
		}
		m_20088_().m_135381_(PLAY_MINIGUN_SOUND, false);
	    }
	}
    }

    /**
     * Yaw and pitch in degrees from this entity's X, Z and m_20188_ height toward the target;
     * 57.29577951308232 is 180 divided by pi. Yaw uses the two horizontal offsets and pitch the
     * vertical offset against the horizontal distance, both negated.
     */
    public float[] getLookNumbers(Vec3 target) {
	double lX = target.f_82479_ - this.m_20185_();
	double lZ = target.f_82481_ - this.m_20189_();
	double lY = target.f_82480_ - this.m_20188_();

	double lDistance = Math.sqrt(lX * lX + lZ * lZ);
	float lYaw = (float) (-Mth.m_14136_(lX, lZ) * 57.29577951308232D);
	float lPitch = (float) (-Mth.m_14136_(lY, lDistance) * 57.29577951308232D);

	return new float[] { lYaw, lPitch };
    }

    /**
     * Copies the new yaw into f_20883_ and f_20885_, which flamerAttack and minigunAttack then
     * pass as aim angles, so shots follow the same direction the golem faces.
     */
    public void rotateEverything(float yaw, float pitch) {
	this.m_146922_(yaw);
	this.m_146926_(pitch);
	this.f_20883_ = this.m_146908_();
	this.f_20885_ = this.m_146908_();
    }

    /**********************************************/
    /***************** TELEPORT *******************/
    /**********************************************/
    @Override
    protected SoundEvent m_5592_() {
	// Teleporting death processes play a teleport sound instead of the normal death sound.
	if (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || this
		.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
	    // This extra sound plays at volume 10 whenever the method is called, beside the returned
	    // one.
	    m_5496_(SoundEvents.f_11852_, 10F, 0.7F);
	    return SoundEvents.f_11757_;
	}
	return super.m_5592_();
    }

    /**********************************************/
    /************** MAKING IT EXPLODE *************/
    /**********************************************/
    private void explodeLGGEntity() {
	// Server only, from the death handler: m_146870_ runs first, then the upgrade tier picks a
	// pattern of power-16 explosions. Every branch ends with spawnLingeringCloud and a sound; no
	// upgrade and iron use 8 for both, higher tiers use the final offset.
	this.m_146870_();
	if (this.getItem(SLOT_UPGRADE).m_41619_()) {
	    float power = 16.0f;
	    float offset = 1.0f;

	    // With no upgrade this is four blasts one block out along +Z, -Z, +X and -X.
	    superExplosion(offset, 0, 0, power, false);

	    spawnLingeringCloud(8);

	    m_5496_(SoundEvents.f_11913_, 8F, 0.6F);
	}
	if (this.getItem(SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_IRON.get())) {
	    float power = 16.0f;
	    float offset = 1.0f;
	    // scale 2 allows only x = 0 and y = 0, so offset ends at 0; the cloud and the sound take
	    // the 8 blocks the explosions reach sideways instead.
	    float scale = 1.0f + 1.0f;
	    for (int x = 0; x < scale; x += 2) {
		for (int y = 0; y < scale; y += 2) {
		    offset = 6.0f * x;

		    // The three calls give twelve blasts: four stacked at the golem, then two each at 8
		    // blocks out along +X, -X, +Z and -Z.
		    superExplosion(offset, 0, 0, power, false);
		    float xzoffset = 8.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    xzoffset = -xzoffset;
		    superExplosion(offset, xzoffset, 0, power, false);
		}
	    }

	    spawnLingeringCloud(8);

	    m_5496_(SoundEvents.f_11913_, 8F, 0.6F);
	}
	if (this.getItem(SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) {
	    float power = 16.0f;
	    float offset = 1.0f;
	    // x and y take 0 and 2, so offset is 0 then 12 and ends at 12, the cloud radius and sound
	    // volume; side blasts sit at ±8 and ±16, ±24 only on the x = 0 pass, and the raised ones
	    // at 3 and 6 use superExplosion's eight-point form.
	    float scale = 3.0f + 1.0f;
	    for (int x = 0; x < scale; x += 2) {
		for (int y = 0; y < scale; y += 2) {
		    offset = 6.0f * x;
		    float yoffset = 3.0f;

		    superExplosion(offset, 0, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, 0, yoffset, power, true);
		    }
		    yoffset = 6.0f;
		    if (y == 0) {
			superExplosion(offset, 0, yoffset, power, true);
		    }

		    float xzoffset = 8.0f;
		    yoffset = 3.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }
		    yoffset = 6.0f;
		    if (y == 0) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }

		    xzoffset = -xzoffset;
		    yoffset = 3.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }
		    yoffset = 6.0f;
		    if (y == 0) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }

		    xzoffset = 16.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    xzoffset = -xzoffset;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (x < scale - 2) {
			xzoffset = 24.0f;
			superExplosion(offset, xzoffset, 0, power, false);
			xzoffset = -xzoffset;
			superExplosion(offset, xzoffset, 0, power, false);
		    }
		}
	    }

	    spawnLingeringCloud(offset);

	    m_5496_(SoundEvents.f_11913_, offset, 0.6F);
	}
	if (this.getItem(SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) {
	    float power = 16.0f;
	    float offset = 1.0f;
	    // x takes 0, 2, 4 and 6, so offset runs 0, 12, 24, 36 and ends at 36; raised blasts sit 12
	    // and 24 above and below, side blasts at ±12 and ±24, and ±36 only for x below 6.
	    float scale = 7.0f + 1.0f;
	    for (int x = 0; x < scale; x += 2) {
		for (int y = 0; y < scale; y += 2) {
		    offset = 6.0f * x;
		    float yoffset = 12.0f;

		    superExplosion(offset, 0, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, 0, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (y == 0) {
			superExplosion(offset, 0, yoffset, power, true);
		    }

		    float xzoffset = 12.0f;
		    yoffset = 12.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (y == 0) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }

		    xzoffset = -xzoffset;
		    yoffset = 12.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (y == 0 || y == 2) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (y == 0) {
			superExplosion(offset, xzoffset, yoffset, power, true);
		    }

		    xzoffset = 24.0f;
		    superExplosion(offset, xzoffset, 0, power, false);
		    xzoffset = -xzoffset;
		    superExplosion(offset, xzoffset, 0, power, false);
		    if (x < scale - 2) {
			xzoffset = 36.0f;
			superExplosion(offset, xzoffset, 0, power, false);
			xzoffset = -xzoffset;
			superExplosion(offset, xzoffset, 0, power, false);
		    }
		}
	    }

	    spawnLingeringCloud(offset);

	    m_5496_(SoundEvents.f_11913_, offset, 0.6F);
	}
	if (this.getItem(SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) {
	    float power = 16.0f;
	    float distance = 1.0f;
	    // x runs 0 to 14 in steps of 2, so distance reaches 84, which sizes the cloud and sound.
	    // Raised blasts depend on x: height 12 up to x = 6, 24 up to x = 4 and 36 only at x = 0;
	    // side rings sit at ±12, ±24 and ±36, with ±40 and ±48 for x below 14.
	    float scale = 15.0f + 1.0f;
	    for (int x = 0; x < scale; x += 2) {
		for (int y = 0; y < scale; y += 2) {
		    distance = 6.0f * x;
		    float yoffset = 12.0f;

		    superExplosion(distance, 0, 0, power, false);
		    if (x == 0 || x == 2 || x == 4 || x == 6) {
			superExplosion(distance, 0, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (x == 0 || x == 2 || x == 4) {
			superExplosion(distance, 0, yoffset, power, true);
		    }
		    yoffset = 36.0f;
		    if (x == 0) {
			superExplosion(distance, 0, yoffset, power, true);
		    }

		    yoffset = 12.0f;
		    float xzoffset = 12.0f;
		    superExplosion(distance, xzoffset, 0, power, false);
		    if (x == 0 || x == 2 || x == 4 || x == 6) {
			superExplosion(distance, xzoffset, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (x == 0 || x == 2 || x == 4) {
			superExplosion(distance, xzoffset, yoffset, power, true);
		    }
		    yoffset = 36.0f;
		    if (x == 0) {
			superExplosion(distance, 0, yoffset, power, true);
		    }

		    xzoffset = -12.0f;
		    yoffset = 12.0f;
		    superExplosion(distance, xzoffset, 0, power, false);
		    if (x == 0 || x == 2 || x == 4 || x == 6) {
			superExplosion(distance, xzoffset, yoffset, power, true);
		    }
		    yoffset = 24.0f;
		    if (x == 0 || x == 2 || x == 4) {
			superExplosion(distance, xzoffset, yoffset, power, true);
		    }
		    yoffset = 36.0f;
		    if (x == 0) {
			superExplosion(distance, 0, yoffset, power, true);
		    }

		    xzoffset = 24.0f;
		    superExplosion(distance, xzoffset, 0, power, false);
		    xzoffset = -xzoffset;
		    superExplosion(distance, xzoffset, 0, power, false);
		    xzoffset = 36.0f;
		    superExplosion(distance, xzoffset, 0, power, false);
		    xzoffset = -xzoffset;
		    superExplosion(distance, xzoffset, 0, power, false);
		    if (x < scale - 2) {
			xzoffset = 48.0f;
			superExplosion(distance, xzoffset, 0, power, false);
			xzoffset = -xzoffset;
			superExplosion(distance, xzoffset, 0, power, false);
		    }
		    if (x < scale - 2) {
			xzoffset = 40.0f;
			superExplosion(distance, xzoffset, 0, power, false);
			xzoffset = -xzoffset;
			superExplosion(distance, xzoffset, 0, power, false);
		    }
		}
	    }

	    spawnLingeringCloud(distance);

	    m_5496_(SoundEvents.f_11913_, distance, 0.6F);
	}
    }

    /**
     * Without yIsExplosion: four blasts at the golem's height, at (xzoffset, ±distance) and
     * (±distance, xzoffset) in X and Z. With it, those four points are used yoffset above and
     * yoffset below, eight in all. For example (12, 8, 0) hits (8, 12), (8, -12), (12, 8) and
     * (-12, 8).
     */
    private void superExplosion(float distance, float xzoffset, float yoffset, float power, boolean yIsExplosion) {
	if (yIsExplosion) {
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_() + yoffset, this.m_20189_() + distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_() + yoffset, this.m_20189_() - distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + distance, this.m_20186_() + yoffset, this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() - distance, this.m_20186_() + yoffset, this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_() - yoffset, this.m_20189_() + distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_() - yoffset, this.m_20189_() - distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + distance, this.m_20186_() - yoffset, this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() - distance, this.m_20186_() - yoffset, this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	} else {
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_(), this.m_20189_() + distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + xzoffset, this.m_20186_(), this.m_20189_() - distance, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() + distance, this.m_20186_(), this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	    this.f_19853_.m_254849_(this, this.m_20185_() - distance, this.m_20186_(), this.m_20189_() + xzoffset, power,
		    Level.ExplosionInteraction.MOB);
	}
    }

    // Leaves a cloud carrying the golem's active effects.
    private void spawnLingeringCloud(float radius) {
	Collection<MobEffectInstance> collection = this.m_21220_();
	// No active effects means no cloud, so crystal gems decide whether one appears.
	if (!collection.isEmpty()) {
	    AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_());
	    areaeffectcloud.m_19712_(radius);
	    areaeffectcloud.m_19732_(-1.5f);
	    areaeffectcloud.m_19740_(1);
	    areaeffectcloud.m_19734_(areaeffectcloud.m_19748_());
	    // The value given to m_19738_ is minus m_19743_ over m_19748_, read after the duration was
	    // set, so the two settings stay proportional.
	    areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());

	    for (MobEffectInstance mobeffectinstance : collection) {
		// Each effect is copied into a new instance, so the cloud's copies run apart from the
		// golem's.
		areaeffectcloud.m_19716_(new MobEffectInstance(mobeffectinstance));
	    }

	    this.f_19853_.m_7967_(areaeffectcloud);
	}
    }

    // Stored teleport position and dimension, used by the teleporting death processes.
    public BlockPos getTeleportPos() {
	return this.m_20088_().m_135370_(BLOCK_POS);
    }

    public String getTeleportDimension() {
	return this.m_20088_().m_135370_(DIMENSION_KEY);
    }

    public String getTeleportDimensionTitle() {
	return this.m_20088_().m_135370_(DIMENSION_TITLE);
    }

    /**
     * Synched, so clients see the destination as soon as it is captured.
     */
    public void setTeleportPos(BlockPos value) {
	this.m_20088_().m_135381_(BLOCK_POS, value);
    }

    public void setCurrentDimensionName(String dimensionKey, String dimensionTitle) {
	this.m_20088_().m_135381_(DIMENSION_KEY, dimensionKey);
	this.m_20088_().m_135381_(DIMENSION_TITLE, dimensionTitle);
    }

    /**********************************************/
    /************** FOLLOW PLAYER *****************/
    /**********************************************/
    // The owner being followed; synched to clients and saved to NBT.
    @Nullable
    public UUID getOwnerUUID() {
	return this.m_20088_().m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    /**
     * Null is ignored, so an owner can be replaced but not cleared through this method.
     */
    public void setOwnerUUID(UUID uuid) {
	if (uuid != null) {
	    this.m_20088_().m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
	}
    }

    @Nullable
    public LivingEntity getOwner() {
	UUID uuid = this.getOwnerUUID();
	return uuid == null ? null : this.f_19853_.m_46003_(uuid);
    }

    /**********************************************/
    /****************** MISC **********************/
    /**********************************************/
    @Override
    protected void m_8097_() {
	// Every synched key declared in this class gets its default here; DAMAGE starts at 15, equal
	// to the base damage in prepareAttributes.
	super.m_8097_();
	this.m_20088_().m_135372_(DEATH_PROCESS, ItemStack.f_41583_);
	this.m_20088_().m_135372_(SPECIAL_WEAPON, ItemStack.f_41583_);
	this.m_20088_().m_135372_(SPECIAL_WEAPON_2, ItemStack.f_41583_);
	this.m_20088_().m_135372_(CRYSTAL, ItemStack.f_41583_);
	this.m_20088_().m_135372_(CRYSTAL_2, ItemStack.f_41583_);
	this.m_20088_().m_135372_(UPGRADE, ItemStack.f_41583_);
	this.m_20088_().m_135372_(WEAPON, ItemStack.f_41583_);
	this.m_20088_().m_135372_(AI_CHIP, ItemStack.f_41583_);
	this.m_20088_().m_135372_(ID_ATTACK_TARGET, 0);
	this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
	this.m_20088_().m_135372_(DAMAGE, 15f);
	this.m_20088_().m_135372_(PLAY_FIRE_SOUND, false);
	this.m_20088_().m_135372_(PLAY_MINIGUN_SOUND, false);
	this.m_20088_().m_135372_(PLAY_MINIGUN_FIRE_SOUND, false);
	this.m_20088_().m_135372_(ROTATE_MINIGUN, false);
	this.m_20088_().m_135372_(ROTATE_FIRE, false);
	this.m_20088_().m_135372_(ROTATE_LASER, false);
	this.m_20088_().m_135372_(ROTATE_YAW, 0f);
	this.m_20088_().m_135372_(ROTATE_PITCH, 0f);
	this.m_20088_().m_135372_(ATTACKKNOCKBACK, 0.5F);
	this.m_20088_().m_135372_(DIMENSION_KEY, "");
	this.m_20088_().m_135372_(DIMENSION_TITLE, "");
	this.m_20088_().m_135372_(SELF_REPAIR_COOLDOWN, 0);
	this.m_20088_().m_135372_(BLOCK_POS, BlockPos.f_121853_);
    }

    @Override
    public void m_7350_(@NotNull EntityDataAccessor<?> pKey) {
	super.m_7350_(pKey);
    }

    // Add sounds when in client
    @Override
    public void onAddedToWorld() {
	// The looping sounds are registered only on the client, and startLoopingSounds is limited
	// to that side.
	if (this.f_19853_.m_5776_()) {
	    startLoopingSounds();
	}
	super.onAddedToWorld();
    }

    @OnlyIn(Dist.CLIENT)
    public void startLoopingSounds() {
	Minecraft.m_91087_().m_91106_().m_120372_(new FlameSound(this));
	Minecraft.m_91087_().m_91106_().m_120372_(new MinigunSpinSound(this));
	Minecraft.m_91087_().m_91106_().m_120372_(new MinigunShotSound(this));
    }

    // Armor tier from the upgrade slot. Get this value with {@code getLGGEntityArmor()};
    public enum LGGArmor {

	NONE, IRON, EMERALD, DIAMOND, NETHERITE;

	/**
	 * First match wins; any other item, empty stack included, gives NONE.
	 */
	public static LGGArmor byItem(ItemStack itemStack) {
	    if (itemStack.m_150930_(Registration.LGG_UPGRADE_IRON.get())) {
		return IRON;
	    }
	    if (itemStack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) {
		return EMERALD;
	    }
	    if (itemStack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) {
		return DIAMOND;
	    }
	    if (itemStack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) {
		return NETHERITE;
	    }
	    return NONE;
	}
    }

    /**
     * Reads the synched upgrade slot, so client code can use it.
     */
    public LGGArmor getLGGEntityArmor() {
	return LGGEntity.LGGArmor.byItem(this.getItem(SLOT_UPGRADE));
    }

    // Laser cooldown
    private int laserCooldown = 0;

    /**
     * Adds a floor of 100 to whatever is passed; laserAttack passes a draw with bounds 1 and 10,
     * so a draw of 7 sets 107. Not saved to NBT.
     */
    public void setLaserCoolDown(int random) {
	laserCooldown = 100 + random;
    }

    public int getLaserCooldown() {
	return laserCooldown;
    }

    public void tickLaserCooldown() {
	laserCooldown--;
    }

    /**********************************************/
    /********************** ANIMATIONS ************/
    /**********************************************/

    private boolean canSwing = false;
    private String currentAnimName = "";

    /**
     * Four controllers run side by side: weapon idle only between attacks, shield idle whenever a
     * shield is fitted, arm-weapon idle only without a shield, and Attack, with a transition of 2,
     * while the pose countdown is positive and a weapon is held.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	controllers.add(new AnimationController<>(this, "Hold Weapon", state -> {
	    if (hasWeapon() && m_28874_() == 0) {
		return state.setAndContinue(LGGAnimations.IDLE_WEAPON);
	    } else {
		return PlayState.STOP;
	    }

	}));
	controllers.add(new AnimationController<>(this, "Hold Shield", state -> {
	    if (hasShield()) {
		return state.setAndContinue(LGGAnimations.IDLE_SHIELD);
	    } else {
		return PlayState.STOP;
	    }

	}));
	controllers.add(new AnimationController<>(this, "Hold Special Arm Weapon", state -> {
	    if (hasSpecialArmWeapon() && !hasShield()) {
		return state.setAndContinue(LGGAnimations.IDLE_SPECIAL_ARM_WEAPON);
	    } else {
		return PlayState.STOP;
	    }
	}));
	controllers.add(new AnimationController<>(this, "Attack", 2, state -> {
	    if (m_28874_() > 0 && hasWeapon()) {
		if (hasSword() || hasAxe()) {
		    // A new clip is chosen only when the last one finished: a draw bounded by 6 that comes
		    // up 5 gives the thrust, otherwise the two swings alternate. Mid-clip, any sword clip
		    // continues and anything else is replaced by the first swing.
		    if (state.getController().hasAnimationFinished()) {
			int roll = this.f_19796_.m_188503_(6);
			if (roll == 5) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SWORD_THRUST);
			}
			if (state.getController().getCurrentRawAnimation() == LGGAnimations.ATTACK_SWORD_SWING2) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SWORD_SWING);
			} else if (state.getController().getCurrentRawAnimation() == LGGAnimations.ATTACK_SWORD_SWING) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SWORD_SWING2);
			} else {
			    return state.setAndContinue(LGGAnimations.ATTACK_SWORD_SWING);
			}
		    }
		    else {
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SWORD_SWING)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SWORD_SWING2)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SWORD_THRUST)) {
		    		return PlayState.CONTINUE;
		    	}
		    	else {
		    		return state.setAndContinue(LGGAnimations.ATTACK_SWORD_SWING);
		    	}
		    }
		}
		// Spears pick one of three thrusts from a draw bounded by 3 and shorten the transition to
		// 1 before choosing.
		if (hasSpear()) {
		    if (state.getController().hasAnimationFinished()) {
			int roll = this.m_217043_().m_188503_(3);
			state.getController().setTransitionLength(1);
			if (roll == 0) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SPEAR_THRUST);
			} else if (roll == 1) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SPEAR_THRUST2);
			} else {
			    return state.setAndContinue(LGGAnimations.ATTACK_SPEAR_THRUST3);
			}
		    }
		    else {
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SPEAR_THRUST)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SPEAR_THRUST2)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SPEAR_THRUST3)) {
		    		return PlayState.CONTINUE;
		    	}
		    	else {
		    		return state.setAndContinue(LGGAnimations.ATTACK_SPEAR_THRUST);
		    	}
		    }
		}
		// Maces use the sword thrust when a draw bounded by 11 comes up 10 and otherwise alternate
		// their own two swings.
		if (hasMace()) {
		    if (state.getController().hasAnimationFinished()) {
			int roll = this.f_19796_.m_188503_(11);
			if (roll == 10) {
			    return state.setAndContinue(LGGAnimations.ATTACK_SWORD_THRUST);
			}
			if (state.getController().getCurrentRawAnimation() == LGGAnimations.ATTACK_MACE_SWING2) {
			    return state.setAndContinue(LGGAnimations.ATTACK_MACE_SWING);
			} else if (state.getController().getCurrentRawAnimation() == LGGAnimations.ATTACK_MACE_SWING) {
			    return state.setAndContinue(LGGAnimations.ATTACK_MACE_SWING2);
			} else {
			    return state.setAndContinue(LGGAnimations.ATTACK_MACE_SWING);
			}
		    }
		    else {
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_MACE_SWING)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_MACE_SWING2)) {
		    		return PlayState.CONTINUE;
		    	}
		    	if (state.isCurrentAnimation(LGGAnimations.ATTACK_SWORD_THRUST)) {
		    		return PlayState.CONTINUE;
		    	}
		    	else {
		    		return state.setAndContinue(LGGAnimations.ATTACK_MACE_SWING);
		    	}
		    }
		}
	    }
	    // Reached with no attack running, no weapon, or a weapon in no family; the reset lets the
	    // next attack start from its first frame.
	    state.getController().forceAnimationReset();
	    return PlayState.STOP;
	}));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
	return this.cache;
    }

    // Eye color from the AI chip slot. Get this value with {@code getLGGEntityEyesColor()};
    public enum LGGEyes {

	NONE, BLUE, YELLOW;

	/**
	 * Follower maps to YELLOW, guard to BLUE, anything else to NONE.
	 */
	public static LGGEyes byItem(ItemStack itemStack) {
	    if (itemStack.m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
		return YELLOW;
	    }
	    if (itemStack.m_150930_(Registration.LGG_AI_CHIP_GUARD.get())) {
		return BLUE;
	    }
	    return NONE;
	}
    }

    public LGGEyes getLGGEntityEyesColor() {
	return LGGEyes.byItem(this.getItem(SLOT_AI_CHIP));
    }

    // Crack level from the remaining health fraction. Get this value with {@code getLGGEntityCrackiness()};
    public enum Crackiness {

	NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);

	/**
	 * Sorted by ascending fraction, HIGH first, so byFraction returns the lowest threshold the
	 * fraction is under: 0.4 is not under 0.25 but is under 0.5, giving MEDIUM; 1.0 is under none
	 * and falls through to NONE.
	 */
	private static final List<Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> crackiness.fraction))
		.collect(ImmutableList.toImmutableList());
	private final float fraction;

	private Crackiness(float pFraction) {
	    this.fraction = pFraction;
	}

	public static Crackiness byFraction(float pFraction) {
	    for (Crackiness crackiness : BY_DAMAGE) {
		if (pFraction < crackiness.fraction) {
		    return crackiness;
		}
	    }

	    return NONE;
	}
    }

    /**
     * Uses the fraction of maximum health, so an upgraded golem cracks by proportion rather than
     * by absolute damage taken.
     */
    public Crackiness getLGGEntityCrackiness() {
	return Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }
}
