/*
 * Reacts to two Forge events. When an LGGEntity dies, the item in its SLOT_DEATH_PROCESS decides
 * whether it is replaced by an LGGEntityDeactive, either in its own level and spot or at a
 * teleport destination. The replacement receives the golem's inventory, name, rotation, teleport
 * data, self-repair cooldown, tracking flag, armor values, owner and UUID. A knockback handler
 * scales knockback down when the entity's m_21225_ source id is one of the mod's weapon ids or the
 * fire ids. The handlers share no state and each reads only its event.
 */
package quaroren.lategamegolems.events;

import quaroren.lategamegolems.LateGameGolems;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "lategamegolems")
public class LGGEvents {

    /**
     * Only LGGEntity deaths are handled. Two independent checks follow on the same slot. The first
     * looks for LGG_DEATH_PROCESS_DEACTIVATE or LGG_DEATH_PROCESS_SELF_REPAIR, and the second for
     * their _TELEPORT counterparts. A stack matching none of the four leaves the death untouched,
     * and the event is never cancelled here.
     */
    @SubscribeEvent
    public static void onEntityDeathEvent(LivingDeathEvent event){
        if (event.getEntity() instanceof LGGEntity){
            LGGEntity lggEntity = (LGGEntity) event.getEntity();
            // Both checks also require f_19853_.m_5776_() to be false; when it is true nothing is
            // spawned.
            if ( (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()) || lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))
                    && !lggEntity.f_19853_.m_5776_()){
                Level level = lggEntity.f_19853_;
                LGGEntityDeactive lggEntityDeactive = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), level);
                // Copies stacks slot by slot by index, which relies on the new inventory having at
                // least as many slots as the golem's.
                for (int i = 0; i < lggEntity.inventory.getSlots(); i++){
                    lggEntityDeactive.inventory.setStackInSlot(i, lggEntity.inventory.getStackInSlot(i));
                }
                if (lggEntity.m_8077_()){
                    lggEntityDeactive.m_6593_(lggEntity.m_7755_());
                }
                // The four f_ fields are copied one to one here, whereas the teleport branch fills
                // all four from getBodyRot().
                lggEntityDeactive.f_19859_ = lggEntity.f_19859_;
                lggEntityDeactive.f_20884_ = lggEntity.f_20884_;
                lggEntityDeactive.f_20883_ = lggEntity.f_20883_;
                lggEntityDeactive.f_20885_ = lggEntity.f_20885_;
                lggEntityDeactive.m_146884_(lggEntity.m_20182_());
                lggEntityDeactive.setCurrentDimensionName(lggEntity.getTeleportDimension(), lggEntity.getTeleportDimensionTitle());
                lggEntityDeactive.setTeleportPos(lggEntity.getTeleportPos());
                lggEntityDeactive.setSelfRepairCooldown(lggEntity.getSelfRepairCooldown());
                lggEntityDeactive.setTrackGolem(lggEntity.getTrackedGolem());
                // For the self-repair module tracking is forced on whatever getTrackedGolem()
                // returned; for the plain deactivate module the copied value stands.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())){
                    lggEntityDeactive.setTrackGolem(true);
                }
                // Armor and armor toughness carry over by setting the new entity's base value to
                // the golem's current m_21172_ value; a null instance just skips that copy.
                AttributeInstance armor = lggEntityDeactive.m_21204_().m_22146_(Attributes.f_22284_);
                if (armor!= null) {
                    armor.m_22100_(lggEntity.m_21172_(Attributes.f_22284_));
                }
                AttributeInstance armortoughness = lggEntityDeactive.m_21204_().m_22146_(Attributes.f_22285_);
                if (armortoughness!= null) {
                    armortoughness.m_22100_(lggEntity.m_21172_(Attributes.f_22285_));
                }
                lggEntityDeactive.setOwnerUUID(lggEntity.getOwnerUUID());
                // m_146870_ is called on the golem before its UUID goes to the replacement and the
                // replacement is added; keep this order, since both end up sharing one UUID.
                lggEntity.m_146870_();
                lggEntityDeactive.m_20084_(lggEntity.m_20148_());
                level.m_7967_(lggEntityDeactive);
            }
            if ( (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))
                    && !lggEntity.f_19853_.m_5776_()){
                // destinationTarget stays null until a level matches; player and changePos record
                // which fallback chose the spot.
                ServerLevel destinationTarget = null;
                ServerPlayer player = null;
                boolean changePos = false;

                // Compares each server level's key, as a string, with getTeleportDimension(); the
                // loop never breaks, so if several matched the last one would win.
                for (ServerLevel destination : ServerLifecycleHooks.getCurrentServer().m_129785_()){
                    if (destination.m_46472_().m_135782_().toString().equals(lggEntity.getTeleportDimension())){
                        destinationTarget = destination;
                    }
                }
                // Three outcomes: a matching level means the stored teleport position is used;
                // with no match and no players the golem stays in its own level and spot;
                // otherwise the first listed player's level and position are used.
                if (destinationTarget!= null){
                    LateGameGolems.LOGGER.warn("Late Game Golem Teleports To:" + lggEntity.getTeleportPos().toString() +
                            " Dimension: " + lggEntity.getTeleportDimension());
                }else if (ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().isEmpty()){
                    // With no player online to fall back to, the golem deactivates where it fell.
                    destinationTarget = (ServerLevel) lggEntity.f_19853_;
                    changePos = true;
                }else{
                    LateGameGolems.LOGGER.warn("Missing teleport dimension destination for teleporting late game golem");
                    LateGameGolems.LOGGER.warn("Teleporting to player");
                    // get(0) takes whichever player is first in the list; the isEmpty check above
                    // ensures there is one.
                    player = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(0);
                    changePos = true;
                    for (ServerLevel destination : ServerLifecycleHooks.getCurrentServer().m_129785_()){
                        if (destination.m_46472_().m_135782_().toString().equals(player.m_8963_().m_135782_().toString())){
                            destinationTarget = destination;
                        }
                    }
                    // If no level key equals the player's m_8963_() key, the player's own
                    // m_9236_() level is used instead, so destinationTarget is assigned in every
                    // branch.
                    if (destinationTarget == null){
                        destinationTarget = player.m_9236_();
                    }
                }
                // The replacement is built for destinationTarget, not for the level the golem died
                // in.
                LGGEntityDeactive lggEntityDeactive = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), destinationTarget);
                for (int i = 0; i < lggEntity.inventory.getSlots(); i++){
                    lggEntityDeactive.inventory.setStackInSlot(i, lggEntity.inventory.getStackInSlot(i));
                }
                lggEntityDeactive.f_19859_ = lggEntity.getBodyRot();
                lggEntityDeactive.f_20884_ = lggEntity.getBodyRot();
                lggEntityDeactive.f_20883_ = lggEntity.getBodyRot();
                lggEntityDeactive.f_20885_ = lggEntity.getBodyRot();
                lggEntityDeactive.setCurrentDimensionName(lggEntity.getTeleportDimension(), lggEntity.getTeleportDimensionTitle());
                lggEntityDeactive.setTeleportPos(lggEntity.getTeleportPos());
                if (changePos){
                    // With no player the golem keeps its own position. Otherwise this prefers the
                    // player's respawn position and falls back to the player's block position;
                    // Vec3 centres the block, so (10, 64, -3) becomes (10.5, 64.5, -2.5).
                    if (player == null){
                        lggEntityDeactive.m_146884_(lggEntity.m_20182_());
                    }else if (player.m_8961_() != null){
                        lggEntityDeactive.m_146884_(Vec3.m_82512_(player.m_8961_()));
                    }else{
                        lggEntityDeactive.m_146884_(Vec3.m_82512_(player.m_20183_()));
                    }
                }else{
                    // A found dimension places the golem on the stored teleport block, centred the
                    // same way as above.
                    lggEntityDeactive.m_146884_(Vec3.m_82512_(lggEntity.getTeleportPos()));
                }
                lggEntityDeactive.setSelfRepairCooldown(lggEntity.getSelfRepairCooldown());
                lggEntityDeactive.setTrackGolem(lggEntity.getTrackedGolem());
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())){
                    lggEntityDeactive.setTrackGolem(true);
                }
                // Both attributes are read without a null check, so LGGEntityDeactive must have
                // armor and armor toughness attributes.
                lggEntityDeactive.m_21051_(Attributes.f_22284_).m_22100_(lggEntity.m_21172_(Attributes.f_22284_));
                lggEntityDeactive.m_21051_(Attributes.f_22285_).m_22100_(lggEntity.m_21172_(Attributes.f_22285_));
                lggEntityDeactive.setOwnerUUID(lggEntity.getOwnerUUID());
                if (lggEntity.m_8077_()){
                    lggEntityDeactive.m_6593_(lggEntity.m_7755_());
                }
                // Same order as the first branch: m_146870_ on the golem, then the UUID copy, then
                // the add.
                lggEntity.m_146870_();
                lggEntityDeactive.m_20084_(lggEntity.m_20148_());

                // forceChunk with true adds a ticket under the mod id, owned by the new entity,
                // for the chunk at its new position. The call after m_7967_ passes false to remove
                // that same ticket, so the chunk is forced only around the add.
                ForgeChunkManager.forceChunk(destinationTarget, "lategamegolems", lggEntityDeactive, lggEntityDeactive.m_146902_().f_45578_, lggEntityDeactive.m_146902_().f_45579_, true, false);
                destinationTarget.m_7967_(lggEntityDeactive);
                ForgeChunkManager.forceChunk(destinationTarget, "lategamegolems", lggEntityDeactive, lggEntityDeactive.m_146902_().f_45578_, lggEntityDeactive.m_146902_().f_45579_, false, false);
            }
        }
    }

    /**
     * At most one branch applies, since the ids differ. An "lgg_bullet" source sets strength to
     * 0.01, and the two flamer ids and the fire ids set it to 0.05. A null m_21225_() or any other
     * id keeps the event's strength.
     */
    @SubscribeEvent
    public static void onLivingKnockBackEvent(LivingKnockBackEvent event){
        if (event.getEntity().m_21225_() != null
                && event.getEntity().m_21225_().m_19385_().equals("lgg_bullet")){
            event.setStrength(0.01f);
        }
        if (event.getEntity().m_21225_() != null &&
                (event.getEntity().m_21225_().m_19385_().equals("lgg_magic_flamer")
                || event.getEntity().m_21225_().m_19385_().equals("lgg_flamer")
                || event.getEntity().m_21225_().m_19385_().equals("inFire")
                || event.getEntity().m_21225_().m_19385_().equals("onFire")
                )){
            event.setStrength(0.05f);
        }
    }



}
