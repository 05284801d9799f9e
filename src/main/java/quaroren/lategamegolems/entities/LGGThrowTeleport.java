/*
 * Thrown projectile that, on a hit, moves the golems in entityList to where it landed by
 * rebuilding them. A caller must fill the list through setEntityList before the hit. The hit
 * handler shows a particle burst. It then looks up each listed UUID in every level of the running
 * server. Each LGGEntity it finds is replaced by a new one in the projectile's own level that
 * keeps its state and UUID, and then the projectile is discarded.
 */
package quaroren.lategamegolems.entities;

import java.util.List;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LGGThrowTeleport extends ThrowableItemProjectile {

    /**
     * Takes an explicit entity type; the other constructor fixes the type to
     * LGG_ENDER_PEARL_ENTITY and passes the shooter to the parent.
     */
    public LGGThrowTeleport(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public LGGThrowTeleport(Level pLevel, LivingEntity pShooter) {
        super(Registration.LGG_ENDER_PEARL_ENTITY.get(), pShooter, pLevel);
    }

    /**
     * Stays null until setEntityList runs; while it is null, the hit handler skips the swap and
     * only discards the projectile. The reference is stored as given, so the caller's list is read
     * at hit time.
     */
    private List<Entity> entityList = null;

    public void setEntityList(List<Entity> entityListIn) {
        entityList = entityListIn;
    }

    public List<Entity> getEntityList() {
        return entityList;
    }


    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);

        // Adds 32 particles at the projectile's x and z, with y raised by a random amount scaled
        // by 2.0 and random horizontal speeds; this runs before the f_46443_ check below and does
        // not depend on it.
        for(int i = 0; i < 32; ++i) {
            this.f_19853_.m_7106_(
                    ParticleTypes.f_123760_,
                    this.m_20185_(),
                    this.m_20186_() + this.f_19796_.m_188500_() * 2.0D,
                    this.m_20189_(),
                    this.f_19796_.m_188583_(),
                    0.0D,
                    this.f_19796_.m_188583_()
            );
        }

        // The swap and the final m_146870_ call run only when f_46443_ and m_213877_ are both
        // false; otherwise the hit shows only the particles.
        if (!this.f_19853_.f_46443_ && !this.m_213877_()) {

            // With no list or no running server, the projectile is just discarded.
            if (getEntityList() != null && ServerLifecycleHooks.getCurrentServer() != null) {
                for (Entity entity: getEntityList()) {
                    // Each listed entity is searched by UUID in every level, so a golem in another
                    // dimension is found too; entries that match nothing, or match something other
                    // than an LGGEntity, are passed over.
                    for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                        Entity entityServer = levelCheck.m_8791_(entity.m_20148_());
                        if (entityServer instanceof LGGEntity oldLGGEntity) {

                            // The replacement is created in the projectile's level, not in
                            // levelCheck. The old golem is discarded before the replacement takes
                            // its UUID and is added, so the two never share a UUID in a level.
                            // Chunk forcing is released in levelCheck at the old golem's chunk.
                            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), this.f_19853_);

                            // Copy inventory
                            for (int i = 0; i < oldLGGEntity.inventory.getSlots(); ++i) {
                                // Both inventories belong to LGGEntity, so stacks are copied index
                                // by index up to the old inventory's slot count.
                                lggEntity.inventory.setStackInSlot(i, oldLGGEntity.inventory.getStackInSlot(i));
                            }

                            // Copy CustomName
                            if (oldLGGEntity.m_8077_()) {
                                // Without a custom name on the old golem, the replacement stays
                                // unnamed.
                                lggEntity.m_6593_(oldLGGEntity.m_7755_());
                            }

                            // Remove from chunk loading
                            ForgeChunkManager.forceChunk(levelCheck, "lategamegolems", oldLGGEntity, oldLGGEntity.m_146902_().f_45578_, oldLGGEntity.m_146902_().f_45579_, false, false);

                            // Copy Health
                            lggEntity.m_21153_(oldLGGEntity.m_21223_());

                            // Teleport new to current place
                            lggEntity.m_146884_(this.m_20182_());

                            // Copy teleport dimension settings
                            lggEntity.setCurrentDimensionName(oldLGGEntity.getTeleportDimension(),
                                    oldLGGEntity.getTeleportDimensionTitle());

                            // Copy teleport coordinates
                            lggEntity.setTeleportPos(oldLGGEntity.getTeleportPos());

                            // Copy self repair timer
                            lggEntity.setSelfRepairCooldown(oldLGGEntity.getSelfRepairCooldown());

                            // Copy tracked golem
                            lggEntity.setTrackedGolem(oldLGGEntity.getTrackedGolem());

                            // Copy Owner
                            lggEntity.setOwnerUUID(oldLGGEntity.getOwnerUUID());

                            // kill old without dropping items
                            oldLGGEntity.m_142687_(Entity.RemovalReason.DISCARDED);

                            // Copy UUID
                            lggEntity.m_20084_(oldLGGEntity.m_20148_());

                            // Add new entity to dim
                            this.f_19853_.m_7967_(lggEntity);
                        }
                    }
                }
            }
            //Discard this
            this.m_146870_();
        }
    }


    /**
     * After the parent tick, when m_5776_ holds, eight particles are added each tick: one at the
     * centre, six shifted 0.05 along ±x, ±y and ±z, and a second one at the centre.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + 0.05f, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_ - 0.05f, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_ + 0.05f, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_ - 0.05f, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_ + 0.05f, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_ - 0.05f, 0.0D, 0.0D, 0.0D);
            this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
        }
    }
    protected Item m_7881_() {
        return Registration.LGG_ENDER_PEARL_PROJECTILE.get();
    }
}
