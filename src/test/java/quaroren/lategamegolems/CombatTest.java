/*
 * Drives golems in a TestWorld tick by tick and checks what each combat or AI feature leaves
 * behind: who becomes the target, how much health the victim loses, where navigation aims, the
 * cooldown getters, and the forced-chunk tickets in the level. Three throwaway types serve as
 * victims and bystanders, all given the same attribute set once in a static initialiser. The world
 * field is created per test instance, so spawns never carry over between tests. The
 * angry-at-player config is global, so it is set back in a finally block. Helpers spawn at y 64,
 * fill inventory slots, tick until a target appears and build the expected chunk ticket.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

/** Golem combat and AI (targeting, melee, laser, following, village, chunk loading), tick by tick. */
class CombatTest {
    // A hostile mob, a peaceful one, and a hostile thing that is not a mob (100 health each).
    static class Husk extends PathfinderMob implements Enemy {
        Husk(EntityType<? extends Husk> type, Level level) {
            super(type, level);
        }
    }

    static class Cow extends PathfinderMob {
        Cow(EntityType<? extends Cow> type, Level level) {
            super(type, level);
        }
    }

    static class Blob extends LivingEntity implements Enemy {
        Blob(EntityType<? extends Blob> type, Level level) {
            super(type, level);
        }
    }

    /**
     * The two hostile types use MobCategory.MISC and only the cow uses CREATURE; the string given
     * to m_20712_ names each type.
     */
    static final EntityType<Husk> HUSK = EntityType.Builder.<Husk>m_20704_(Husk::new, MobCategory.MISC).m_20712_("husk");
    static final EntityType<Cow> COW = EntityType.Builder.<Cow>m_20704_(Cow::new, MobCategory.CREATURE).m_20712_("cow");
    static final EntityType<Blob> BLOB = EntityType.Builder.<Blob>m_20704_(Blob::new, MobCategory.MISC).m_20712_("blob");

    static {
        // Runs once at class load, before any test spawns one of these types; each type gets 100
        // on f_22276_ and 16 on f_22277_, so every damage figure below is measured down from 100.
        EntityAttributeCreationEvent event = new EntityAttributeCreationEvent(new HashMap<>());
        for (EntityType<? extends LivingEntity> type : List.<EntityType<? extends LivingEntity>>of(HUSK, COW, BLOB)) {
            event.put(type, LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22277_, 16.0D).m_22265_());
        }
    }

    final TestWorld world = new TestWorld();

    /**
     * Every spawn sits at y 64, the height the golems are placed at, so the distances in the tests
     * are purely horizontal.
     */
    private <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
        return world.add(type.m_20615_(world.level), x, 64, z);
    }

    /**
     * Replaces whatever is in the slot with a stack of one of the item.
     */
    private static void put(LGGEntity golem, int slot, ItemLike item) {
        golem.inventory.setStackInSlot(slot, new ItemStack(item));
    }

    // Ticks until the golem has a target (at most 200 ticks) and returns it.
    private LivingEntity tickUntilTarget(LGGEntity golem) {
        // Stops on the first tick a target exists, leaving the world exactly one tick past
        // acquisition, which the laser tests count from; after 200 ticks without one it returns
        // null.
        for (int i = 0; i < 200 && golem.m_5448_() == null; i++) {
            world.tick(1);
        }
        return golem.m_5448_();
    }

    // The mod's ticket for the golem's forced chunk.
    private static ForgeChunkManager.Ticket ticket(LGGEntity golem, int chunkX, int chunkZ) {
        // Must equal the ticket the golem puts in the level's forced set, so the mod id, the
        // golem's m_20148_ value, the chunk coordinates and the final flag all have to match.
        return new ForgeChunkManager.Ticket("lategamegolems", golem.m_20148_(), chunkX, chunkZ, false);
    }

    @Test
    void targetsNearEnemyNotPeacefulAndWhoeverHurtsIt() {
        LGGEntity golem = world.golem(0, 64, 0);
        // The cow at 3 blocks is nearer but peaceful; the husk at 12 must win anyway.
        spawn(COW, 3, 0);
        Husk husk = spawn(HUSK, 12, 0);
        assertSame(husk, tickUntilTarget(golem));

        // A second golem far from the first pair, so only the cow that hurt it is nearby; one tick
        // after the hit the peaceful cow is its target.
        LGGEntity other = world.golem(100, 64, 100);
        Cow cow = spawn(COW, 120, 100);
        other.m_6469_(DamageSource.m_19370_(cow), 5.0F);
        world.tick(1);
        assertSame(cow, other.m_5448_());
    }

    @Test
    void pushingEnemyMayBecomeTarget() {
        LGGEntity golem = world.golem(0, 64, 0);
        spawn(COW, -0.5, 0);
        // A cow pressed against the golem for 100 ticks never becomes a target, so contact alone
        // does not pick one.
        world.tick(100);
        assertNull(golem.m_5448_());
        // The Blob touches the golem from the other side and is an Enemy without being a mob, yet
        // it must still be chosen.
        Blob blob = spawn(BLOB, 0.5, 0);
        assertSame(blob, tickUntilTarget(golem));
    }

    @Test
    void angerAtPlayerOnlyWithConfig() {
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(6, 64, 0);
        // Without the config a player's hit leaves the golem with no target even after 100 ticks.
        golem.m_6469_(DamageSource.m_19370_(player), 1.0F);
        world.tick(100);
        assertNull(golem.m_5448_());
        LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(true);
        try {
            golem.m_6469_(DamageSource.m_19370_(player), 1.0F);
            assertSame(player, tickUntilTarget(golem));
            // One more tick lets the anger settle before m_21674_ and the menu refusal are
            // checked.
            world.tick(1);
            // Angry at the player who hit it, who then can't open its menu.
            assertTrue(golem.m_21674_(player));
            assertEquals(InteractionResult.PASS, golem.m_6071_(player, InteractionHand.MAIN_HAND));
        } finally {
            LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(false);
        }
    }

    @Test
    void meleeHitsTargetInReach() {
        LGGEntity golem = world.golem(0, 64, 0);
        Husk husk = spawn(HUSK, 2, 0);
        assertSame(husk, tickUntilTarget(golem));
        float damage = 100.0F - husk.m_21223_();
        // The hit must be 7.5 plus a whole number from 0 to 14: health 88.5 gives damage 11.5 and
        // 11.5 − 7.5 = 4 passes, while 11.0 fails the whole-number check.
        assertTrue(damage >= 7.5F && damage <= 21.5F && damage - 7.5F == (int) (damage - 7.5F), "damage " + damage);
        // The swing must also reach the level: its entityEvents list holds the golem with byte 4.
        assertTrue(world.level.entityEvents.contains(new Level.EntityEvent(golem, (byte) 4)));
        // m_28874_ reads 9 right after the hit and drops one per tick, reaching 0 after 9 more.
        assertEquals(9, golem.m_28874_());
        // Melee also keeps the navigation aimed at the husk.
        assertSame(husk, golem.m_21573_().getTargetEntity());
        world.tick(9);
        assertEquals(0, golem.m_28874_());
    }

    @Test
    void guardChipHitsOnlyInReachAndNeverMoves() {
        LGGEntity golem = world.golem(0, 64, 0);
        put(golem, LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_GUARD.get());
        // At 5 blocks the husk is targeted but out of reach; 30 ticks with full health and no
        // navigation target show the guard golem neither walks over nor hits.
        Husk husk = spawn(HUSK, 5, 0);
        assertSame(husk, tickUntilTarget(golem));
        world.tick(30);
        assertEquals(100.0F, husk.m_21223_());
        assertNull(golem.m_21573_().getTargetEntity());
        // At 2 blocks the husk is in reach, and one tick is enough for a hit while navigation
        // still has no target.
        husk.m_6034_(2, 64, 0);
        world.tick(1);
        assertTrue(husk.m_21223_() < 100.0F);
        assertNull(golem.m_21573_().getTargetEntity());
    }

    @Test
    void weakGolemHitsWithRawDamage() {
        LGGEntity golem = world.golem(0, 64, 0);
        Husk husk = spawn(HUSK, 2, 0);
        // With the base of f_22281_ at 0.5, one direct m_7327_ removes exactly that, 100 − 0.5 =
        // 99.5, with nothing added.
        golem.m_21051_(Attributes.f_22281_).m_22100_(0.5D);
        golem.m_7327_(husk);
        assertEquals(99.5F, husk.m_21223_());
    }

    @Test
    void laserVolleyHitsElevenTimesThenCoolsDown() {
        LGGEntity golem = world.golem(0, 64, 0);
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON, Registration.LGG_LASER.get());
        Husk husk = spawn(HUSK, 30, 0);
        // tickUntilTarget returns at volley count 1, and the counts in the trailing comments run
        // from there.
        assertSame(husk, tickUntilTarget(golem)); // count 1
        world.tick(6);
        // At count 7 the target is not yet published.
        assertFalse(golem.hasActiveAttackTarget());
        world.tick(1); // count 8: the target id is published
        assertTrue(golem.hasActiveAttackTarget());
        assertEquals(100.0F, husk.m_21223_());
        world.tick(2); // count 10: first hit
        // Each hit takes 4.4: 100 − 4.4 = 95.6.
        assertEquals(95.6F, husk.m_21223_(), 1e-4);
        world.tick(10); // count 20: eleventh hit, then the cooldown
        // Hits land on counts 10 through 20, eleven in all: 100 − 11 × 4.4 = 51.6.
        assertEquals(51.6F, husk.m_21223_(), 1e-4);
        assertFalse(golem.hasActiveAttackTarget());
        // The cooldown falls anywhere from 101 to 110, so up to ten ticks of spread are allowed.
        assertTrue(golem.getLaserCooldown() >= 101 && golem.getLaserCooldown() <= 110);
        // Even at the low end of 101, 100 ticks leave 1 tick of cooldown, so no second volley
        // fires and health stays at 51.6.
        world.tick(100);
        assertEquals(51.6F, husk.m_21223_(), 1e-4);
    }

    @Test
    void twoLasersHitDoubleAndAKillEndsTheVolley() {
        LGGEntity golem = world.golem(0, 64, 0);
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON, Registration.LGG_LASER.get());
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON_2, Registration.LGG_LASER.get());
        Husk husk = spawn(HUSK, 30, 0);
        // Health starts at 50 so a kill comes early: hits at counts 10 to 15 give 50 − 6 × 8.8 =
        // −2.8, while five hits would leave 6.
        husk.m_21153_(50.0F);
        tickUntilTarget(golem);
        // Two lasers make each hit 8.8, twice 4.4: after the first hit at count 10, 50 − 8.8 =
        // 41.2.
        world.tick(9);
        assertEquals(41.2F, husk.m_21223_(), 1e-4);
        world.tick(5); // sixth hit kills
        assertFalse(husk.m_6084_());
        // A kill ends the volley at once, with the same 101 to 110 cooldown as a full volley.
        assertFalse(golem.hasActiveAttackTarget());
        assertTrue(golem.getLaserCooldown() >= 101 && golem.getLaserCooldown() <= 110);
    }

    @Test
    void followsOwnerAndIsMovedNextToHimWhenTooFar() {
        // Stone at y 63 from x −20 to 40 and z −5 to 5 gives the golem ground around both owner
        // spots, including the landing area near x 30.5.
        Block stone = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_));
        for (int x = -20; x <= 40; x++) {
            for (int z = -5; z <= 5; z++) {
                world.level.m_6933_(new BlockPos(x, 63, z), stone.m_49966_(), 3, 512);
            }
        }
        LGGEntity golem = world.golem(0.5, 64, 0.5);
        ServerPlayer owner = world.player(13.5, 64, 0.5);
        golem.m_6071_(owner, InteractionHand.MAIN_HAND); // opens the golem's screen
        put(golem, LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_FOLLOWER.get());
        // The interaction stored the player as owner, before the follower chip went in.
        assertEquals(owner.m_20148_(), golem.getOwnerUUID());
        world.tick(1);
        // With the chip in, one tick is enough for navigation to aim at the owner 13 blocks away.
        assertSame(owner, golem.m_21573_().getTargetEntity());
        owner.m_6034_(2.5, 64, 0.5);
        world.tick(1);
        // Once the owner is 2 blocks off, m_26571_ holds true on the navigation a tick later.
        assertTrue(golem.m_21573_().m_26571_());

        owner.m_6034_(30.5, 64, 0.5);
        // At 30 blocks the owner is too far to walk to; within 60 ticks the golem is put 2 to 3
        // blocks from him on at least one axis, on the floor at y 64.
        world.tick(60);
        double dx = Math.abs(golem.m_20185_() - owner.m_20185_());
        double dz = Math.abs(golem.m_20189_() - owner.m_20189_());
        assertTrue(dx <= 3 && dz <= 3 && (dx >= 2 || dz >= 2) && golem.m_20186_() == 64.0D, golem.m_20182_().toString());
    }

    @Test
    void returnsToVillageHealsAndCountsDownRepair() {
        LGGEntity golem = world.golem(0, 64, 0);
        // Health 60 and a cooldown of 150 are set before the first tick, so both can be watched
        // changing.
        golem.m_21153_(60.0F);
        golem.setSelfRepairCooldown(150);
        world.tick(1); // the village spot is recorded
        golem.m_6034_(40, 64, 0);
        // After 100 ticks in all, 40 blocks away, navigation aims back at (0,64,0), health has
        // risen by 1 to 61 and the cooldown has fallen by 100 to 50.
        world.tick(99);
        assertEquals(new Vec3(0, 64, 0), golem.m_21573_().getTargetPos());
        assertEquals(61.0F, golem.m_21223_(), 1e-3);
        assertEquals(50, golem.getSelfRepairCooldown());
        // Back within 5 blocks, after 60 ticks navigation has no target position and the cooldown
        // stops at 0 instead of reaching −10.
        golem.m_6034_(5, 64, 0);
        world.tick(60);
        assertNull(golem.m_21573_().getTargetPos());
        assertEquals(0, golem.getSelfRepairCooldown());
    }

    @Test
    void followerChipKeepsGolemFromReturning() {
        LGGEntity golem = world.golem(0, 64, 0);
        put(golem, LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_FOLLOWER.get());
        world.tick(1);
        golem.m_6034_(40, 64, 0);
        // With the follower chip, the same 40-block move leaves no target position after 20 ticks.
        world.tick(20);
        assertNull(golem.m_21573_().getTargetPos());
    }

    @Test
    void markedGolemForcesTheChunkItMovesTo() {
        LGGEntity golem = world.golem(8, 64, 8);
        ServerPlayer player = world.player(10, 64, 8);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Registration.LGG_TELEPORTER.get()));
        player.m_20124_(Pose.CROUCHING);
        golem.m_6071_(player, InteractionHand.MAIN_HAND);
        // The crouching click with the teleporter marks the golem, but while it stays in its
        // starting chunk (0,0) nothing is forced.
        world.tick(1);
        assertTrue(world.level.forcedChunks.isEmpty());
        // At x 24 the chunk x is 24 >> 4 = 1, and z 8 gives 0.
        golem.m_6034_(24, 64, 8);
        world.tick(1);
        assertEquals(Set.of(ticket(golem, 1, 0)), world.level.forcedChunks);
        // At z −40 the chunk z is −40 >> 4 = −3, and the set holds only the new ticket, so the one
        // for (1,0) was released.
        golem.m_6034_(24, 64, -40);
        world.tick(1);
        assertEquals(Set.of(ticket(golem, 1, -3)), world.level.forcedChunks);
    }

    @Test
    void followerOrSelfRepairTracksButPlainGolemDoesNot() {
        // Three golems on one spot, differing only in a follower chip or a self-repair module;
        // after one tick at x 40, chunk 40 >> 4 = 2, only the two with one of those hold a ticket.
        LGGEntity plain = world.golem(8, 64, 8);
        LGGEntity follower = world.golem(8, 64, 8);
        LGGEntity repair = world.golem(8, 64, 8);
        put(follower, LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_FOLLOWER.get());
        put(repair, LGGEntity.SLOT_DEATH_PROCESS, Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get());
        for (LGGEntity golem : new LGGEntity[] { plain, follower, repair }) {
            golem.m_6034_(40, 64, 8);
        }
        world.tick(1);
        assertEquals(Set.of(ticket(follower, 2, 0), ticket(repair, 2, 0)), world.level.forcedChunks);
    }
}
