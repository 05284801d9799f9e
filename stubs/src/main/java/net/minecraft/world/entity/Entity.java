// Stand-in for the host's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    public Level f_19853_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected UUID f_19820_ = UUID.randomUUID();
    public int f_19797_;
    public int f_19802_;
    public boolean f_19794_;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19861_;
    public boolean f_19862_;
    public boolean f_19812_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private Pose pose = Pose.STANDING;
    private EntityDimensions dimensions;
    private AABB bb;
    private Component customName;
    // Set by m_7311_; read by whoever drives the world (nothing burns in the stand-in).
    public int remainingFireTicks;
    private boolean invisible;
    private boolean silent;
    private boolean sprinting;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        // Defines none of the host's shared base data (flags, air, custom name, pose), so only
        // subclass entries exist.
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
    }

    /**
     * This and the two save-data hooks below are empty here but abstract in the host, where each
     * subclass must implement them.
     */
    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * Empty here; the host's tick runs baseTick, updating fire, water and portal state.
     */
    public void m_8119_() {
    }

    /**
     * Empty here; the host refreshes dimensions when the pose data changes.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // Forge hook, called by the level when the entity is added.
    public void onAddedToWorld() {
    }

    // No networking in the stand-in.
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return f_19820_;
    }

    public void m_20084_(UUID uuid) {
        this.f_19820_ = uuid;
    }

    // Position, box and movement.
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = dimensions.f_20377_ / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        return position.f_82480_ + dimensions.f_20378_ * 0.85F;
    }

    public double m_20208_(double scale) {
        return m_20185_() + (2.0D * f_19796_.m_188500_() - 1.0D) * dimensions.f_20377_ * scale;
    }

    public double m_20187_() {
        return m_20186_() + dimensions.f_20378_ * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return m_20189_() + (2.0D * f_19796_.m_188500_() - 1.0D) * dimensions.f_20377_ * scale;
    }

    public BlockPos m_20183_() {
        return new BlockPos(m_20185_(), m_20186_(), m_20189_());
    }

    public BlockPos m_20097_() {
        return new BlockPos(m_20185_(), m_20186_() - 0.2D, m_20189_());
    }

    public ChunkPos m_146902_() {
        return new ChunkPos((int) Math.floor(m_20185_()) >> 4, (int) Math.floor(m_20189_()) >> 4);
    }

    public AABB m_20191_() {
        return bb;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public void m_6210_() {
        this.dimensions = m_6972_(pose);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    public void m_20124_(Pose pose) {
        // Stored in a plain field here; the host writes it to synced data, whose update triggers
        // refreshDimensions.
        this.pose = pose;
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    // Moves by the given offset; no collisions in the stand-in.
    public void m_6478_(MoverType type, Vec3 offset) {
        m_6034_(m_20185_() + offset.f_82479_, m_20186_() + offset.f_82480_, m_20189_() + offset.f_82481_);
    }

    /**
     * Always false here, since nothing sets it; the host updates it as the entity moves.
     */
    public boolean m_20096_() {
        return onGround;
    }

    /**
     * Always false here; the host reads a synced no-gravity flag.
     */
    public boolean m_20068_() {
        return false;
    }

    // No riding in the stand-in.
    public Entity m_20202_() {
        return null;
    }

    public boolean m_20159_() {
        return m_20202_() != null;
    }

    public boolean m_5833_() {
        return false;
    }

    /**
     * Always false here, since nothing sets it; the host reads a synced flag.
     */
    public boolean m_20145_() {
        return invisible;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    /**
     * Always false here, since nothing sets it.
     */
    public boolean m_20142_() {
        return sprinting;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    // Unit vector for the given pitch and yaw in degrees.
    protected final Vec3 m_20171_(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    protected final Vec3 m_20214_(float xRot, float yRot) {
        return m_20171_(xRot - 90.0F, yRot);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_();
        double dy = m_20186_() - other.m_20186_();
        double dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_5825_() {
        return type.m_20672_();
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public Component m_7755_() {
        return customName != null ? customName : type.m_20676_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_213846_(Component message) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) {
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
        }
    }

    public void m_7822_(byte id) {
    }

    /**
     * Empty here; the host applies a living attacker's enchantment effects, such as thorns.
     */
    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    // Forge multipart hooks.
    public boolean isMultipartEntity() {
        return false;
    }

    public PartEntity<?>[] getParts() {
        return null;
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
