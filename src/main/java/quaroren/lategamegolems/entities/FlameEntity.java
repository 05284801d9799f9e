/*
 * A short-lived flame projectile that grows. On the server, each tick it hits nearby living
 * entities, sets them alight and slows itself once for each target it hits. It also copies
 * f_19797_ into SIZE, damps its motion with a small downward pull, and is removed once f_19797_
 * reaches 12. On the client it places an LGG_LIGHT block every fourth tick. shoot and
 * shootFromRotation set the starting motion and facing. MAGIC, turned on through setMagic,
 * switches the damage source and formula and lets the flame hurt fire-immune targets.
 */
package quaroren.lategamegolems.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class FlameEntity extends Entity {
	/**
	 * Rewritten with f_19797_ every server tick, so this synced value changes as the flame ages.
	 */
	public static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(FlameEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Raw variant id; getVariant masks it and wraps it into the eight Variant constants.
	 */
	private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData
			.m_135353_(FlameEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * When true the flame uses the magic source and formula and also damages fire-immune targets.
	 */
	public static final EntityDataAccessor<Boolean> MAGIC = SynchedEntityData.m_135353_(FlameEntity.class,
			EntityDataSerializers.f_135035_);

	public FlameEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	/**
	 * Seeds the three synced keys with 0, 0 and false; MAGIC only turns on later through setMagic.
	 */
	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(SIZE, 0);
		this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
		this.f_19804_.m_135372_(MAGIC, false);
	}

	/**
	 * Both tag overrides are empty, so SIZE, the variant and MAGIC are never read from or written
	 * to the tag.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	/**
	 * Runs m_6210_ ahead of the parent handling on any synced key change, SIZE included.
	 */
	@Override
    public void m_7350_(EntityDataAccessor<?> key) {
		this.m_6210_();
        super.m_7350_(key);
    }
	
	/**
	 * One-way switch: nothing here sets MAGIC back to false.
	 */
	public void setMagic() {
		this.f_19804_.m_135381_(MAGIC, true);
	}
	
	/**
	 * Width and height are equal and grow with the cube of f_19797_ + 1: at 0 it is 0.10 + 1 ×
	 * 0.0005 = 0.1005, at 11 it is 0.10 + 1728 × 0.0005 = 0.964.
	 */
	@Override
    public EntityDimensions m_6972_(Pose pose) { //grows with age
		float size = 0.10F + ((f_19797_ + 1) * (f_19797_ + 1) * (f_19797_ + 1)) * 0.0005F;
        return EntityDimensions.m_20395_(size, size);
    }

	@Override
	public void m_8119_() {
		// Hits, motion and removal happen only on the server.
		if (!this.f_19853_.m_5776_()) {
			Vec3 motion = this.m_20184_();

			// Targets come from this flame's box grown by 2.2, and the same grown box is tested
			// against each part below.
			List<LivingEntity> list = this.f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.2F));
			for (LivingEntity living : list) {
				// Multipart entities other than the ender dragon: each overlapping part is hit
				// separately, so one target can take several hits in a tick.
				if(living.isMultipartEntity() && living.getParts() != null && !(living instanceof EnderDragon)) {
					int savedInvulnerableTime = living.f_19802_; //ignore invulnerability frames while burning
					living.f_19802_ = 0;
					for(PartEntity<?> part : living.getParts()) {
						if(part.m_20191_().m_82381_(this.m_20191_().m_82400_(2.2F))) {
								if(this.f_19804_.m_135370_(MAGIC)) {
									// Magic damage falls with f_19797_: 0.275 at 0, and 0.275 - 6
									// × 0.0158 = 0.1802 at 6.
									part.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_(), 0.275F - f_19797_ * 0.0158F);
								} else if(!living.m_5825_()){ //fire-immune targets only take magic flame damage
									// Normal damage falls faster: 0.25 at 0, 0.25 - 6 × 0.016667 ≈
									// 0.15 at 6, and about 0.05 at 12.
									part.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - f_19797_ * 0.016667F);
								}
							}
						}
					// Called once per target, after all of its parts have been checked.
					living.m_7311_(1000);
					// Restoring the saved value keeps the zeroing limited to this flame's own
					// hits.
					living.f_19802_ = savedInvulnerableTime;
					// Every handled target scales motion by 0.98 again, so three targets in one
					// tick leave 0.98³ ≈ 0.941 before the damping below.
					motion = motion.m_82490_(0.98F); //always weak slowdown
					}
				// The dragon goes through the same part loop, because the first branch skips it;
				// here its magic source also gets an m_19375_ call.
				if(living instanceof EnderDragon) {
					int savedInvulnerableTime = living.f_19802_;
					living.f_19802_ = 0;
						for (var part : living.getParts()) {
							if (part.m_20191_().m_82381_(this.m_20191_().m_82400_(2.2F))) {
								if (this.f_19804_.m_135370_(MAGIC)) {
									part.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_().m_19375_(), 0.275F - f_19797_ * 0.0158F);
								} else if (!living.m_5825_()){ //fire-immune targets only take magic flame damage
									part.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - f_19797_ * 0.016667F);
								}
							}
						}
					living.m_7311_(1000);
					living.f_19802_ = savedInvulnerableTime;
					motion = motion.m_82490_(0.98F); //always weak slowdown
					}
				// Single-body targets only: golems, villagers and players are never hit here, and
				// multipart targets were handled above.
				if(!(living instanceof AbstractGolem) && !(living instanceof Villager) && !(living instanceof Player) && !living.isMultipartEntity()) { 
					int savedInvulnerableTime = living.f_19802_;
					living.f_19802_ = 0;
					if(this.f_19804_.m_135370_(MAGIC)) {
						living.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_(), 0.275F - f_19797_ * 0.0158F);
					} else if(!living.m_5825_()){ //fire-immune targets only take magic flame damage
						living.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - f_19797_ * 0.016667F);
					}
					living.m_7311_(1000);
					living.f_19802_ = savedInvulnerableTime;
					motion = motion.m_82490_(0.98F); //always weak slowdown
				}
			}
			
			this.f_19804_.m_135381_(SIZE, this.f_19797_);
			// Removal comes after this tick's hits, so a flame at f_19797_ 12 still deals its last
			// damage.
			if(this.f_19797_ >= 12) this.m_146870_();
			// Horizontal speed keeps 98% and vertical keeps 96% minus 0.005 each tick, on top of
			// any per-target slowdown.
			this.m_20334_(motion.f_82479_ * 0.98F, motion.f_82480_ * 0.96F - 0.005F, motion.f_82481_ * 0.98F);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			
		} else if (this.f_19797_ % 4 == 0) { //client side: place a light block every fourth tick
			ClientLevel clientLevel = (ClientLevel) this.f_19853_;
			// The light block is set only where the m_46859_ check on the flame's block position
			// passes.
			if (clientLevel.m_46859_(this.m_20183_())) clientLevel.m_6933_(this.m_20183_(), Registration.LGG_LIGHT.get().m_49966_(), 2, 2);
		}
		super.m_8119_();
	}

	/**
	 * Scales the direction by pVelocity after m_82541_ and stores it as motion, then turns that
	 * vector into two facing angles in degrees and copies them into f_19859_ and f_19860_ as well.
	 */
	@SuppressWarnings("deprecation")
	public void shoot(double pX, double pY, double pZ, float pVelocity) {
		Vec3 vec3 = new Vec3(pX, pY, pZ).m_82541_().m_82490_(pVelocity);
		this.m_20256_(vec3);
		double horizontalSpeed = vec3.m_165924_();
		this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
		this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	/**
	 * pX and pY are angles in degrees that become a direction, and pZ is added to pX only for the
	 * vertical part. pProjectile's motion is then added on top, with its vertical part dropped
	 * while its m_20096_ check is true.
	 */
	@SuppressWarnings("deprecation")
	public void shootFromRotation(Entity pProjectile, float pX, float pY, float pZ, float pVelocity) {
		float dirX = -Mth.m_14031_(pY * ((float) Math.PI / 180F)) * Mth.m_14089_(pX * ((float) Math.PI / 180F));
		float dirY = -Mth.m_14031_((pX + pZ) * ((float) Math.PI / 180F));
		float dirZ = Mth.m_14089_(pY * ((float) Math.PI / 180F)) * Mth.m_14089_(pX * ((float) Math.PI / 180F));
		this.shoot(dirX, dirY, dirZ, pVelocity);
		Vec3 vec3 = pProjectile.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(vec3.f_82479_, pProjectile.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
	}
	
	public void setTypeVariant(int pTypeVariant) {
	      this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, pTypeVariant);
	   }

	private int getTypeVariant() {
	      return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
	   }

	public FlameEntity.Variant getVariant() {
	      // & 255 keeps the index non-negative: a stored -1 becomes 255, and 255 % 8 = 7 gives
	      // TYPE8, while 10 gives 10 % 8 = 2, TYPE3.
	      return FlameEntity.Variant.byId(this.getTypeVariant() & 255);
	   }

	public static enum Variant {
	      TYPE1(0),
	      TYPE2(1),
	      TYPE3(2),
	      TYPE4(3),
	      TYPE5(4),
		  TYPE6(5),
	      TYPE7(6),
	      TYPE8(7);

	      /**
	       * Sorted by id so that each array index equals its id, which byId relies on.
	       */
	      private static final FlameEntity.Variant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(FlameEntity.Variant::getId)).toArray(FlameEntity.Variant[]::new);
	      private final int id;

	      private Variant(int id) {
	         this.id = id;
	      }

	      public int getId() {
	         return this.id;
	      }

	      public static FlameEntity.Variant byId(int id) {
	         // Ids wrap modulo 8; a negative id would give a negative index, which getVariant
	         // prevents by masking.
	         return BY_ID[id % BY_ID.length];
	      }
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawning packet so that clients can create this modded entity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
