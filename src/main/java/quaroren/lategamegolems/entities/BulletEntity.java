/*
 * A projectile entity moved by server-side logic. shoot or shootFromRotation sets its velocity and
 * facing. Then each server tick of m_8119_ damages living entities near its box, plays one random
 * fly-by sound near a player, pulls the motion slightly downward and moves. It discards itself on
 * a hit, after 60 ticks, or on collision, when it scatters particles of the block it struck.
 * vecPost carries one tick's motion into the next tick's collision check, and counter lowers
 * damage as the bullet ages.
 */
package quaroren.lategamegolems.entities;

import java.util.List;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class BulletEntity extends Entity {
	public BulletEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
		// This flag starts true and is cleared after the first server-side move in m_8119_.
		this.f_19794_ = true;
	}

	/**
	 * Synced integer registered as 0 in m_8097_ and overwritten with f_19797_ every server tick.
	 */
	public static final EntityDataAccessor<Integer> TICKS =
			SynchedEntityData.m_135353_(BulletEntity.class, EntityDataSerializers.f_135028_);

	@Override
	protected void m_8097_()
	{
		this.m_20088_().m_135372_(TICKS, 0);
	}

	/**
	 * Nothing is read or written, so counter, playSound, vecPost and randomInt are not persisted.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	/**
	 * Normalizes the direction first, so only pVelocity sets the speed. Random offsets scaled by
	 * 0.0172275 * pInaccuracy are added before scaling, so a zero inaccuracy gives an exact aim:
	 * (0,0,2) with velocity 3 becomes motion (0,0,3).
	 */
	public void shoot(double pX, double pY, double pZ, float pVelocity, float pInaccuracy) {
		Vec3 vec3 = (new Vec3(pX, pY, pZ)).m_82541_().m_82520_(
				this.f_19796_.m_216328_(0,  0.0172275 * pInaccuracy),
				this.f_19796_.m_216328_(0, 0.0172275 * pInaccuracy),
				this.f_19796_.m_216328_(0, 0.0172275 * pInaccuracy)).m_82490_(pVelocity);

		this.m_20256_(vec3);
		double horizontalSpeed = vec3.m_165924_();
		// The yaw is the atan of x over z, converted to degrees by the 180/π factor; for (0,0,3)
		// that is 0.
		this.m_146922_((float) (Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float) Math.PI)));
		// The pitch uses the vertical speed against the horizontal length from m_165924_.
		this.m_146926_((float) (Mth.m_14136_(vec3.f_82480_, horizontalSpeed) * (180F / (float) Math.PI)));
		// Copies the new angles into the previous-angle fields so both pairs match on launch.
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	/**
	 * Turns the angles in degrees into a direction. xRot=yRot=zRot=0 gives (0,0,1), and yRot=90
	 * gives about (-1,0,0); zRot only tilts the y part. The shooter's motion is then added to the
	 * bullet's, minus its vertical part when m_20096_ is true.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		float dirX = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
		float dirY = -Mth.m_14031_((xRot + zRot) * ((float)Math.PI / 180F));
		float dirZ = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
		this.shoot(dirX, dirY, dirZ, velocity, inaccuracy);
		Vec3 vec3 = shooter.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(vec3.f_82479_, shooter.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
	}
	/**
	 * Falls by 0.025 on each server tick whose f_19797_ is from 5 to 24. That is 20 ticks, ending
	 * at -0.5, so the damage 1.0 + counter shrinks from 1.0 to 0.5.
	 */
	float counter = 0;
	/**
	 * One-shot flag, so the fly-by plays at most once per bullet.
	 */
	boolean playSound = true;
	@Override
	public void m_8119_() {
		// Damage, sound and the move itself run only when m_5776_ is false.
		if(!this.f_19853_.m_5776_()) {
			if(f_19797_ <= 24 && f_19797_ >= 5) {
				counter -= 0.025F;
			}
			this.m_20088_().m_135381_(TICKS, this.f_19797_);
			Vec3 vec3 = this.m_20184_();
			// Damage targets come from the box grown by 1, and the sound check uses a wider 1.5
			// box for players.
			List<LivingEntity> entities = this.f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1));

			final List<Player> viablePlayer = this.f_19853_.m_45976_(Player.class, this.m_20191_().m_82400_(1.5D));

			for(var entity : entities)
			{
				// Multipart entities other than the dragon take a hit on at most one overlapping
				// part per tick. f_19802_ is zeroed so the hit is not blocked by earlier hits,
				// then restored.
				if(entity.isMultipartEntity() && entity.getParts() != null && !(entity instanceof EnderDragon)) {
					int savedInvulnerableTime = entity.f_19802_;
					entity.f_19802_ = 0;
					boolean toDiscard = false;
					for(var part : entity.getParts()) {
						if(part.m_20191_().m_82381_(this.m_20191_().m_82400_(1)) && !toDiscard)
						{
							part.m_6469_(new IndirectEntityDamageSource("lgg_bullet", this, this), 1.0F + counter);
							toDiscard = true;
						}
					}
					entity.f_19802_ = savedInvulnerableTime;
					if(toDiscard) { this.m_146870_(); }
				}
				// The dragon gets the same treatment against a box grown by 3, with the source
				// modified by m_19375_.
				if(entity instanceof EnderDragon) {
					int savedInvulnerableTime = entity.f_19802_;
					entity.f_19802_ = 0;
					boolean toDiscard = false;
					for(var part : entity.getParts()) {
						if(part.m_20191_().m_82381_(this.m_20191_().m_82400_(3)) && !toDiscard)
						{
							part.m_6469_(new IndirectEntityDamageSource("lgg_bullet", this, this).m_19375_(), 1.0F + counter);
							toDiscard = true;
						}
					}
					entity.f_19802_ = savedInvulnerableTime;
					if(toDiscard) { this.m_146870_(); }
				}
				// Golems, villagers, players and multipart entities are skipped here. The loop
				// keeps going after m_146870_, so every other entity in the box is hit in the same
				// tick.
				if((!(entity instanceof AbstractGolem) && !(entity instanceof Villager) && !(entity instanceof Player)) && !entity.isMultipartEntity())
				{
					int savedInvulnerableTime = entity.f_19802_;
					entity.f_19802_ = 0;
					entity.m_6469_(new IndirectEntityDamageSource("lgg_bullet", this, this), 1.0F + counter);
					entity.f_19802_ = savedInvulnerableTime;
					this.m_146870_();
				}
			}
			// Caps the lifetime: the bullet is discarded on the first tick after 60.
			if(f_19797_ > 60) {
				this.m_146870_();
			}
			if(!viablePlayer.isEmpty() && playSound) {
				playSound = false;
				// The switch covers the values 1 to 16. The pitch moves away from 1.0 by 0.2 times
				// the difference of two m_188501_ draws.
				int rand = this.f_19796_.m_216339_(1, 16);
				switch (rand) {
					case 1:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY1.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 2:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY2.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 3:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY3.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 4:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY4.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 5:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY5.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 6:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY6.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 7:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY7.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 8:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY8.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 9:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY9.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 10:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY10.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 11:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY11.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 12:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY12.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 13:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY13.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 14:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY14.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 15:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY15.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
					case 16:
						this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY16.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
						break;
				}
			}

			// Lowers the vertical motion read at the start of the tick by 0.00025, so a straight
			// shot has lost 0.015 of vertical speed after 60 ticks.
			this.m_20334_(vec3.f_82479_, vec3.f_82480_ - 0.00025F, vec3.f_82481_);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			// Cleared only after the first move, so the first tick moves with the flag still set
			// from the constructor.
			this.f_19794_ = false;
		}
		// This check runs on both sides, so a client copy also discards itself on collision.
		if (this.f_19861_ || this.f_19862_) {
			if (!this.f_19853_.m_5776_()) {
				// The axis whose motion was stopped by the collision tells which neighbouring block was hit
				BlockState blockstate = this.f_19853_.m_8055_(this.m_20183_().m_7495_());
				// A motion part that is now zero but had a sign last tick marks the blocked axis.
				// Later checks win, so y beats z and z beats x. For example, last motion
				// (0.5,-0.01,0) now stopped on x selects m_122029_. On the first tick vecPost is
				// zero, so the block from m_7495_ stays.
				if (m_20184_().f_82479_ == 0 && vecPost.f_82479_ > 0) {
					blockstate = this.f_19853_.m_8055_(this.m_20183_().m_122029_());
				}
				if (m_20184_().f_82479_ == 0 && vecPost.f_82479_ < 0) {
					blockstate = this.f_19853_.m_8055_(this.m_20183_().m_122024_());
				}
				if (m_20184_().f_82481_ == 0 && vecPost.f_82481_ > 0) {
					blockstate = this.f_19853_.m_8055_(this.m_20183_().m_122019_());
				}
				if (m_20184_().f_82481_ == 0 && vecPost.f_82481_ < 0) {
					blockstate = this.f_19853_.m_8055_(this.m_20183_().m_122012_());
				}
				if (m_20184_().f_82480_ == 0 && vecPost.f_82480_ > 0) {
					blockstate = this.f_19853_.m_8055_(this.m_20183_().m_7494_());
				}
				// Particles appear only when m_60795_ is false for the chosen block. The
				// ServerLevel cast is valid here because this sits inside the server-side check.
				if (!blockstate.m_60795_()) {
					((ServerLevel) this.f_19853_).m_8767_((new BlockParticleOption(ParticleTypes.f_123794_, blockstate)).setPos(this.m_20183_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 6, f_19796_.m_188501_() + 0.5D, f_19796_.m_188501_() + 0.5D, f_19796_.m_188501_() + 0.5D, 0.16F);
				}
			}

			this.m_146870_();
		}
		// Saved after the collision test, so the next tick compares against this tick's final
		// motion.
		vecPost = m_20184_();
	}

	/**
	 * Returns the block that contains the exact position from m_20182_.
	 */
	public BlockPos m_20097_() {
		return new BlockPos(this.m_20182_());
	}

	/**
	 * Both the fly-by and any other sound using m_5720_ play in the NEUTRAL category.
	 */
	@Override
	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	// Motion from the previous tick
	Vec3 vecPost = Vec3.f_82478_;
	/**
	 * Stays 1 until onAddedToWorld picks it from m_216339_(1, 7), before the superclass call runs.
	 */
	public int randomInt = 1;
	@Override
	public void onAddedToWorld()
	{
		this.randomInt = this.f_19796_.m_216339_(1, 7);
		super.onAddedToWorld();
	}

	/**
	 * Forge's NetworkHooks builds the spawn packet so clients can create this modded entity type.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

}
