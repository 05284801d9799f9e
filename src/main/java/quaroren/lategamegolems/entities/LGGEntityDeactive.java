/*
 * Keeps a disabled golem as a Mob with a twelve-slot item handler whose first eight slots are
 * mirrored into synced entity data, plus a teleport target, dimension key and title, owner UUID
 * and self-repair countdown, all saved to and loaded from NBT. On the server, when tracking is on,
 * m_8107_ moves a forced-chunk ticket along as the entity changes chunk, and m_6667_ releases it
 * once m_6084_ turns false. While a self-repair death-process item sits in slot 0, the countdown
 * falls by one per m_8107_ call. At zero the entity is replaced by an LGGEntity that takes over
 * its items, settings, position and UUID.
 */
package quaroren.lategamegolems.entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LGGEntityDeactive extends Mob implements GeoEntity, MenuProvider {
  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
  /**
   * Slot indices 0 to 7 are shared by the item handler and by setItem/getItem, each index paired
   * with one synced accessor below.
   */
  public static final int SLOT_DEATH_PROCESS = 0;
  public static final int SLOT_AI_CHIP = 1;
  public static final int SLOT_SPECIAL_WEAPON = 2;
  public static final int SLOT_SPECIAL_WEAPON_2 = 3;
  public static final int SLOT_CRYSTAL = 4;
  public static final int SLOT_CRYSTAL_2 = 5;
  public static final int SLOT_UPGRADE = 6;
  public static final int SLOT_WEAPON = 7;
  /**
   * Each accessor here has a starting value set in m_8097_; all item accessors hold copies of
   * handler slots made through setItem.
   */
  private static final EntityDataAccessor<ItemStack> DEATH_PROCESS = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> AI_CHIP = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON_2 = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> CRYSTAL = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> CRYSTAL_2 = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> UPGRADE = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
  private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135038_);
  private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135030_);
  private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135030_);
  private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData
      .m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135041_);
  /**
   * Only slots 0 to 7 have synced counterparts; slots 8 to 11 live only in the handler and in the
   * saved NBT, because setItem ignores their indices.
   */
  public final ItemStackHandler inventory = new ItemStackHandler(12) {
    @Override
    protected void onLoad() {
      // Runs after the handler's contents are read from NBT, so the synced copies match the loaded
      // items; stacks for which m_41619_ is true are skipped, leaving the accessor's current value
      // in place.
      for (int i = 0; i < 8; i++)
        if (!this.getStackInSlot(i).m_41619_())
          setItem(this.getStackInSlot(i), i);
    }

    @Override
    protected void onContentsChanged(int slot) {
      // Fires for any slot, including 8 to 11, which setItem silently drops.
      setItem(this.getStackInSlot(slot), slot);
    }
  };

  public LGGEntityDeactive(EntityType<? extends Mob> pEntityType, Level pLevel) {
    super(pEntityType, pLevel);
  }

  /**
   * Set by the first m_5618_ call; from then on m_5618_ does nothing.
   */
  private boolean bodyRotSet = false;

  // The body rotation is only applied once
  @Override
  public void m_5618_(float pOffset) {
    if (!bodyRotSet) {
      bodyRotSet = true;
      super.m_5618_(pOffset);
    }
  }

  /**
   * Captured while the field initialisers run after the super constructor, then used as the chunk
   * the forced ticket currently covers.
   */
  private int oldChunkCoordX = this.m_146902_().f_45578_;
  private int oldChunkCoordZ = this.m_146902_().f_45579_;

  public boolean m_6072_() {
    return true;
  }

  @Override
  protected SoundEvent m_5592_() {
    return SoundEvents.f_12059_;
  }

  /**
   * Controls whether forced chunks follow the entity and whether the replacement golem is told to
   * keep tracking; it is saved as TrackGolem.
   */
  private boolean trackGolem = false;

  public void setTrackGolem(boolean b) {
    trackGolem = b;
  }

  @Override
  public void m_8107_() {
    super.m_8107_();
    // The chunk work is limited to the side where f_19853_.f_46443_ is false, which is also what
    // makes the ServerLevel casts hold.
    if (!f_19853_.f_46443_) {
      // The stored coordinates only change inside this branch, so while tracking is off they keep
      // their old value; turning tracking on later releases a ticket at those stale coordinates
      // before forcing the current chunk.
      if ((this.m_146902_().f_45578_ != oldChunkCoordX || this.m_146902_().f_45579_ != oldChunkCoordZ)
          && trackGolem) {
        // The old chunk is released before the new one is forced, so at most one chunk holds this
        // entity's ticket.
        ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, oldChunkCoordX,
            oldChunkCoordZ, false, false);
        ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this,
            this.m_146902_().f_45578_, this.m_146902_().f_45579_, true, false);
        oldChunkCoordX = this.m_146902_().f_45578_;
        oldChunkCoordZ = this.m_146902_().f_45579_;
      }
    }

    if (m_6084_() && getSelfRepairCooldown() > 0) {
      tickSelfRepairCooldown();
    }
    // Every 80 counts of f_19797_ plays three sounds; pitch is 1.0 plus one random float minus a
    // fifth of another, so draws of 0.5 and 0.5 give 1.0 + 0.5 - 0.1 = 1.4.
    if (f_19797_ % 80 == 0 && (getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
        || getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
      m_5496_(SoundEvents.f_11671_, 0.75f,
          1.0f + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2f);
      m_5496_(SoundEvents.f_11715_, 0.75f, 1.0f + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2f);
      m_5496_(SoundEvents.f_12009_, 0.75f, 1.0f + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2f);
    }
    // Every 20 counts two particle bursts are spawned around the body: 14 plus m_188503_(6) of the
    // first type and 12 plus m_188503_(8) dust particles, each given a random sideways spread and
    // a downward speed.
    if (f_19797_ % 20 == 0 && (getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
        || getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
      for (int i = 0; i < 14 + this.f_19796_.m_188503_(6); ++i) {
        f_19853_.m_6493_(ParticleTypes.f_123748_, true, this.m_20208_(0.8f), this.m_20187_() + f_19796_.m_188501_(),
            this.m_20262_(0.8f), (f_19796_.m_188500_() - 0.5) * 1.2, -f_19796_.m_188500_(),
            (f_19796_.m_188500_() - 0.5) * 1.2);
      }
      for (int i = 0; i < 12 + this.f_19796_.m_188503_(8); ++i) {
        f_19853_.m_6493_(DustParticleOptions.f_123656_, true, this.m_20208_(0.5f),
            this.m_20187_() + f_19796_.m_188501_(), this.m_20262_(0.5f), (f_19796_.m_188500_() - 0.5) * 1.1,
            -f_19796_.m_188500_(), (f_19796_.m_188500_() - 0.5) * 1.1);
      }
    }
    // Fires once the countdown reaches 0 while a self-repair item is in slot 0; a cooldown loaded
    // or set as a negative number is never decremented and never reaches 0, so no swap happens.
    if (getSelfRepairCooldown() == 0 && m_6084_() && !f_19853_.m_5776_()
        && (getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
            || getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
      LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), f_19853_);
      if (m_8077_())
        lggEntity.m_6593_(m_7755_());
      m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
      m_5496_(SoundEvents.f_11715_, 2.0F, 0.6F);
      m_5496_(SoundEvents.f_12009_, 2.0F, 1.1F);
      m_5496_(SoundEvents.f_12009_, 1.9F, 1.0F);
      m_5496_(SoundEvents.f_12009_, 2.1F, 0.8F);
      m_5496_(SoundEvents.f_12009_, 3.0F, 0.5F);
      // Copies every slot of this handler by index, including slots 8 to 11 that are not synced.
      for (int i = 0; i < inventory.getSlots(); i++)
        lggEntity.inventory.setStackInSlot(i, inventory.getStackInSlot(i));
      lggEntity.setTeleportPos(getTeleportPos());
      // When tracking is on the ticket is not released here; only the untracked case frees the
      // current chunk.
      if (!trackGolem) {
        ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, this.m_146902_().f_45578_,
            this.m_146902_().f_45579_, false, false);
      }
      lggEntity.setCurrentDimensionName(getTeleportDimension(), getTeleportDimensionTitle());
      lggEntity.m_146884_(m_20182_());
      lggEntity.setTrackedGolem(trackGolem);
      lggEntity.m_5618_(m_146908_());
      // setOwnerUUID on the new entity receives null when there is no owner.
      lggEntity.setOwnerUUID(getOwnerUUID());
      // copy old uuid
      UUID uuid = this.m_20148_();
      m_146870_();
      lggEntity.m_20084_(uuid);
      f_19853_.m_7967_(lggEntity);
    }
  }

  @Override
  public void m_6667_(DamageSource pDamageSource) {
    super.m_6667_(pDamageSource);
    // Releases the forced chunk at the current position once the entity is no longer m_6084_ after
    // damage, so it does not stay loaded.
    if (!m_6084_() && !f_19853_.f_46443_) {
      ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, this.m_146902_().f_45578_,
          this.m_146902_().f_45579_, false, false);
    }
  }

  public int getSelfRepairCooldown() {
    return this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN);
  }

  /**
   * Lowers the synced value by one with no lower bound; m_8107_ only calls it while the value is
   * above 0.
   */
  public void tickSelfRepairCooldown() {
    this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN) - 1);
  }

  public void setSelfRepairCooldown(int set) {
    this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, set);
  }

  /**
   * A null argument is ignored, so once an owner is stored it cannot be cleared through this
   * method.
   */
  public void setOwnerUUID(@Nullable UUID uuid) {
    if (uuid != null)
      this.m_20088_().m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
  }

  @Override
  public boolean m_21532_() {
    return true;
  }

  public boolean m_142079_() {
    return false;
  }

  @Nullable
  public UUID getOwnerUUID() {
    // An empty Optional comes back as null, which m_7380_ uses to skip writing the Owner key.
    return this.m_20088_().m_135370_(DATA_OWNERUUID_ID).orElse(null);
  }

  @Override
  public void m_7380_(CompoundTag pCompound) {
    // Teleport coordinates are stored as three separate numbers and rebuilt into a BlockPos by
    // m_7378_.
    super.m_7380_(pCompound);
    pCompound.m_128379_("TrackGolem", trackGolem);
    pCompound.m_128365_("InventoryDeactive", inventory.serializeNBT());
    pCompound.m_128347_("TeleportX", getTeleportPos().m_123341_());
    pCompound.m_128347_("TeleportY", getTeleportPos().m_123342_());
    pCompound.m_128347_("TeleportZ", getTeleportPos().m_123343_());
    pCompound.m_128405_("SelfRepairCooldown", getSelfRepairCooldown());
    pCompound.m_128359_("CurrentDimensionLevel", getTeleportDimension());
    pCompound.m_128359_("CurrentDimensionTitle", getTeleportDimensionTitle());
    if (this.getOwnerUUID() != null) {
      pCompound.m_128362_("Owner", this.getOwnerUUID());
    }
  }

  @Override
  public void m_7378_(CompoundTag pCompound) {
    // Items are read last among the custom fields; deserialising the handler triggers onLoad,
    // which pushes the loaded stacks into the synced accessors.
    super.m_7378_(pCompound);
    setSelfRepairCooldown(pCompound.m_128451_("SelfRepairCooldown"));
    trackGolem = pCompound.m_128471_("TrackGolem");
    setTeleportPos(new BlockPos(pCompound.m_128459_("TeleportX"), pCompound.m_128459_("TeleportY"),
        pCompound.m_128459_("TeleportZ")));
    setCurrentDimensionName(pCompound.m_128461_("CurrentDimensionLevel"), pCompound.m_128461_("CurrentDimensionTitle"));
    inventory.deserializeNBT(pCompound.m_128469_("InventoryDeactive"));
    // Owner is read only when the key exists, matching m_7380_, which writes it only when an owner
    // is set.
    if (pCompound.m_128403_("Owner")) {
      this.setOwnerUUID(pCompound.m_128342_("Owner"));
    }
  }

  public BlockPos getTeleportPos() {
    return this.m_20088_().m_135370_(BLOCK_POS);
  }

  public void setCurrentDimensionName(String dimensionKey, String dimensionTitle) {
    this.m_20088_().m_135381_(DIMENSION_KEY, dimensionKey);
    this.m_20088_().m_135381_(DIMENSION_TITLE, dimensionTitle);
  }

  public String getTeleportDimension() {
    return this.m_20088_().m_135370_(DIMENSION_KEY);
  }

  public String getTeleportDimensionTitle() {
    return this.m_20088_().m_135370_(DIMENSION_TITLE);
  }

  public void setTeleportPos(BlockPos value) {
    this.m_20088_().m_135381_(BLOCK_POS, value);
  }

  /**
   * Starts from the LivingEntity defaults and overrides four attribute values: 20.0, 0.0, 0.0 and
   * 16.0.
   */
  public static AttributeSupplier.Builder prepareAttributes() {
    return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22284_, 0.0)
        .m_22268_(Attributes.f_22285_, 0.0).m_22268_(Attributes.f_22277_, 16.0);
  }

  @Override
  public boolean canDrownInFluidType(FluidType type) {
    return false;
  }

  public boolean m_142391_() {
    return true;
  }

  @Override
  protected void m_8097_() {
    super.m_8097_();
    // Each of the thirteen accessors declared above is given its starting value here; the item
    // slots start empty, the cooldown starts at 0, and the owner starts as an empty Optional.
    this.m_20088_().m_135372_(DEATH_PROCESS, ItemStack.f_41583_);
    this.m_20088_().m_135372_(SPECIAL_WEAPON, ItemStack.f_41583_);
    this.m_20088_().m_135372_(SPECIAL_WEAPON_2, ItemStack.f_41583_);
    this.m_20088_().m_135372_(CRYSTAL, ItemStack.f_41583_);
    this.m_20088_().m_135372_(CRYSTAL_2, ItemStack.f_41583_);
    this.m_20088_().m_135372_(UPGRADE, ItemStack.f_41583_);
    this.m_20088_().m_135372_(WEAPON, ItemStack.f_41583_);
    this.m_20088_().m_135372_(SELF_REPAIR_COOLDOWN, 0);
    this.m_20088_().m_135372_(AI_CHIP, ItemStack.f_41583_);
    this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    this.m_20088_().m_135372_(DIMENSION_KEY, "");
    this.m_20088_().m_135372_(DIMENSION_TITLE, "");
    this.m_20088_().m_135372_(BLOCK_POS, BlockPos.f_121853_);
  }

  /**
   * Indices outside 0 to 7 match no case and change nothing.
   */
  public void setItem(ItemStack itemStack, int slot) {
    switch (slot) {
      case SLOT_DEATH_PROCESS -> this.m_20088_().m_135381_(DEATH_PROCESS, itemStack);
      case SLOT_AI_CHIP -> this.m_20088_().m_135381_(AI_CHIP, itemStack);
      case SLOT_SPECIAL_WEAPON -> this.m_20088_().m_135381_(SPECIAL_WEAPON, itemStack);
      case SLOT_SPECIAL_WEAPON_2 -> this.m_20088_().m_135381_(SPECIAL_WEAPON_2, itemStack);
      case SLOT_CRYSTAL -> this.m_20088_().m_135381_(CRYSTAL, itemStack);
      case SLOT_CRYSTAL_2 -> this.m_20088_().m_135381_(CRYSTAL_2, itemStack);
      case SLOT_UPGRADE -> this.m_20088_().m_135381_(UPGRADE, itemStack);
      case SLOT_WEAPON -> this.m_20088_().m_135381_(WEAPON, itemStack);
    }
  }

  public ItemStack getItem(int slot) {
    // Returns null for any index outside 0 to 7, so callers must pass one of the SLOT constants.
    return switch (slot) {
      case SLOT_DEATH_PROCESS -> this.m_20088_().m_135370_(DEATH_PROCESS);
      case SLOT_AI_CHIP -> this.m_20088_().m_135370_(AI_CHIP);
      case SLOT_SPECIAL_WEAPON -> this.m_20088_().m_135370_(SPECIAL_WEAPON);
      case SLOT_SPECIAL_WEAPON_2 -> this.m_20088_().m_135370_(SPECIAL_WEAPON_2);
      case SLOT_CRYSTAL -> this.m_20088_().m_135370_(CRYSTAL);
      case SLOT_CRYSTAL_2 -> this.m_20088_().m_135370_(CRYSTAL_2);
      case SLOT_UPGRADE -> this.m_20088_().m_135370_(UPGRADE);
      case SLOT_WEAPON -> this.m_20088_().m_135370_(WEAPON);
      default -> null;
    };
  }

  public enum LGGArmor {
    NONE,
    IRON,
    EMERALD,
    DIAMOND,
    NETHERITE;

    /**
     * Checks the iron, emerald, diamond and netherite upgrade items in that order and returns NONE
     * for anything else, including an empty stack.
     */
    public static LGGArmor byItem(ItemStack itemStack) {
      if (itemStack.m_150930_(Registration.LGG_UPGRADE_IRON.get()))
        return IRON;
      if (itemStack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get()))
        return EMERALD;
      if (itemStack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get()))
        return DIAMOND;
      if (itemStack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get()))
        return NETHERITE;
      return NONE;
    }
  }

  @org.jetbrains.annotations.Nullable
  @Override
  public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
    return null;
  }

  public LGGArmor getLGGEntityArmor() {
    // Reads the synced copy of slot 6 rather than the handler, so it also works where only the
    // synced data is available.
    return LGGArmor.byItem(getItem(SLOT_UPGRADE));
  }

  public boolean hasMinigun() {
    // True when either special weapon slot holds the minigun item; both are read from the synced
    // copies.
    return m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())
        || m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get());
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.cache;
  }
}
