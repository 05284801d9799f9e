/*
 * Kills golems fitted with each death module and checks what replaces them: a deactivated body in
 * place, a body sent to another level, a refill with a cooldown, or explosions with a lingering
 * cloud. Each golem comes from a helper that puts the module in slot 0, and handedOn reduces a
 * golem or body to its name, owner, teleport target and slot contents so carried-over state can be
 * compared with one equals. A second level, the nether, is built for each test and removed from
 * the server afterwards; move copies a golem into another level by saving and loading it. The
 * repair kit and the teleporter item are tried against the same kind of golems.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.items.ItemStackHandler;

/** Death modules, the deactivated golem, the repair kit and the teleporter, over two levels. */
class DeathModulesTest {
    private static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Level.DIMENSION, new ResourceLocation("minecraft", "the_nether"));
    private static final ResourceKey<Level> END = ResourceKey.m_135785_(Level.DIMENSION, new ResourceLocation("minecraft", "the_end"));
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final TestWorld world = new TestWorld();
    /**
     * Built for each test instance, since the teleport tests need a level besides the TestWorld
     * one.
     */
    private final ServerLevel nether = new ServerLevel(Launcher.server, NETHER);

    @AfterEach
    void dropNether() {
        // Also called in the middle of a test so that the nether counts as not loaded.
        Launcher.server.levels.remove(NETHER);
    }

    private static void kill(Entity entity) {
        // Every test uses this one 10000-damage call to set off a golem's death handling.
        entity.m_6469_(new DamageSource("generic"), 10000.0F);
    }

    /**
     * Position is set before the golem joins the level, and the module goes into slot 0 after
     * that.
     */
    private static LGGEntity golem(ServerLevel level, double x, double y, double z, Supplier<? extends Item> module) {
        LGGEntity golem = new LGGEntity(Registration.LGG_ENTITY.get(), level);
        golem.m_6034_(x, y, z);
        level.m_7967_(golem);
        golem.inventory.setStackInSlot(0, new ItemStack(module.get()));
        return golem;
    }

    // Slots, name, owner and teleport target a golem should hand on.
    private static LGGEntity dressed(LGGEntity golem) {
        // Slot 6 gets an upgrade and slot 10 a repair kit, so a lost or moved slot shows up in the
        // handedOn list.
        golem.inventory.setStackInSlot(6, new ItemStack(Registration.LGG_UPGRADE_IRON.get()));
        golem.inventory.setStackInSlot(10, new ItemStack(Registration.LGG_REPAIR_TOOLKIT.get()));
        golem.m_6593_(Component.m_237115_("Bob"));
        golem.setOwnerUUID(UUID.randomUUID());
        golem.setTeleportPos(new BlockPos(1, 2, 3));
        golem.setCurrentDimensionName("minecraft:the_end", "minecraft.the_end");
        return golem;
    }

    private static List<Object> handedOn(ItemStackHandler slots, Component name, UUID owner, BlockPos pos, String dimension) {
        // Name as plain text, then owner, teleport pos and dimension, then every slot as text;
        // equal lists mean all of it came through, slot for slot.
        List<Object> state = new ArrayList<>(Arrays.asList(name.getString(), owner, pos, dimension));
        for (int i = 0; i < slots.getSlots(); i++) state.add(slots.getStackInSlot(i).toString());
        return state;
    }

    private static List<Object> handedOn(Entity entity) {
        // Bodies and golems hold the same state in different classes, so each is cast before it is
        // read.
        if (entity instanceof LGGEntityDeactive d) return handedOn(d.inventory, d.m_7755_(), d.getOwnerUUID(), d.getTeleportPos(), d.getTeleportDimension());
        LGGEntity g = (LGGEntity) entity;
        return handedOn(g.inventory, g.m_7755_(), g.getOwnerUUID(), g.getTeleportPos(), g.getTeleportDimension());
    }

    // Moves the golem to another level as the host does: saved, then loaded into a new entity there.
    private static LGGEntity move(LGGEntity golem, ServerLevel level, double x, double y, double z) {
        CompoundTag tag = new CompoundTag();
        // Saved before the discard, so the tag holds the live state.
        golem.m_7380_(tag);
        golem.m_146870_();
        LGGEntity moved = new LGGEntity(Registration.LGG_ENTITY.get(), level);
        moved.m_7378_(tag);
        // The new entity takes the old m_20148_ value after loading, so m_8791_ lookups by the old
        // id find it.
        moved.m_20084_(golem.m_20148_());
        moved.m_6034_(x, y, z);
        level.m_7967_(moved);
        return moved;
    }

    private static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // The box spans ±1000 blocks and y −100 to 400, covering every spot these tests use.
        return level.m_45976_(type, new AABB(-1000, -100, -1000, 1000, 400, 1000));
    }

    @Test
    void deactivateModuleLeavesDeactivatedGolemInPlace() {
        LGGEntity golem = dressed(golem(world.level, 10.5, 64, 10.5, Registration.LGG_DEATH_PROCESS_DEACTIVATE));
        // Yaw 33 and a cooldown of 3 must both reach the body; the body's f_20883_ field is
        // checked for the 33.
        golem.m_5618_(33.0F);
        golem.setSelfRepairCooldown(3);
        kill(golem);

        assertTrue(golem.m_213877_());
        LGGEntityDeactive body = assertInstanceOf(LGGEntityDeactive.class, world.level.m_8791_(golem.m_20148_()));
        assertEquals(handedOn(golem), handedOn(body));
        assertEquals(33.0F, body.f_20883_);
        assertEquals(golem.m_20182_(), body.m_20182_());
        assertEquals(3, body.getSelfRepairCooldown());
        // Without a self-repair module the body stays down once the cooldown has run out.
        world.tick(5);
        // Five ticks bring 3 down to 0 without going below, and the same body is still found under
        // the golem's id.
        assertEquals(0, body.getSelfRepairCooldown());
        assertSame(body, world.level.m_8791_(golem.m_20148_()));
    }

    @Test
    void deactivateTeleportModuleSendsBodyToItsTargetLevel() {
        LGGEntity golem = golem(nether, 40.5, 70, -20.5, Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT);
        // Putting the module in records the golem's current block, with each coordinate floored:
        // 40.5 gives 40 and −20.5 gives −21, plus the nether's name.
        assertEquals(new BlockPos(40, 70, -21), golem.getTeleportPos());
        assertEquals("minecraft:the_nether", golem.getTeleportDimension());
        golem = move(golem, world.level, 5.5, 64, 5.5);
        kill(golem);

        assertTrue(golem.m_213877_());
        // The body is not where the golem died but in the target level, at the block centre: 40 +
        // 0.5, 70 + 0.5, −21 + 0.5.
        assertNull(world.level.m_8791_(golem.m_20148_()));
        LGGEntityDeactive body = assertInstanceOf(LGGEntityDeactive.class, nether.m_8791_(golem.m_20148_()));
        assertEquals(new Vec3(40.5, 70.5, -20.5), body.m_20182_());
        // The ticket's chunk is 40 >> 4 = 2 and −21 >> 4 = −2; it is forced and then released, so
        // both changes are logged and no chunk stays forced.
        ForgeChunkManager.Ticket ticket = new ForgeChunkManager.Ticket("lategamegolems", golem.m_20148_(), 2, -2, false);
        assertEquals(List.of(new ForgeChunkManager.Change(ticket, true), new ForgeChunkManager.Change(ticket, false)), nether.forceChanges);
        assertTrue(nether.forcedChunks.isEmpty());
        // Clouds of portal particles where it died.
        List<AreaEffectCloud> clouds = all(world.level, AreaEffectCloud.class);
        assertEquals(10, clouds.size());
        for (AreaEffectCloud cloud : clouds) {
            assertSame(ParticleTypes.f_123760_, cloud.getParticle());
            // Every cloud sits at the death x of 5.5.
            assertEquals(5.5, cloud.m_20185_());
        }
    }

    @Test
    void teleportWithoutTargetLevelFallsBackToFirstPlayerOrStays() {
        ServerPlayer player = world.player(0, 64, 0);
        // All three are built in the nether, so their teleport target is the nether, and then
        // moved to the overworld; dropping the nether leaves that target unloaded.
        LGGEntity golem = move(golem(nether, 0, 64, 0, Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT), world.level, 3, 64, 3);
        LGGEntity other = move(golem(nether, 0, 64, 0, Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT), world.level, 4, 64, 4);
        // A nonzero cooldown makes the kill put this one down instead of refilling it, as with the
        // second kill in the self-repair test.
        other.setSelfRepairCooldown(100);
        LGGEntity alone = move(golem(nether, 0, 64, 0, Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT), world.level, 6.2, 64, 6.2);
        dropNether();
        PrintStream err = System.err;
        // System.err goes to a buffer so the missing-destination message can be read, and is put
        // back in finally even if a kill throws.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // A respawn point in another loaded level: there.
            ServerLevel end = new ServerLevel(Launcher.server, END);
            player.m_9158_(END, new BlockPos(-33, 71, 58), 0, false, false);
            kill(golem);
            // The respawn block (−33,71,58) becomes its centre (−32.5,71.5,58.5).
            assertEquals(new Vec3(-32.5, 71.5, 58.5), end.m_8791_(golem.m_20148_()).m_20182_());
            Launcher.server.levels.remove(END);
            // No respawn point and the respawn level not loaded: the player's own spot and level.
            player.m_9158_(NETHER, null, 0, false, false);
            player.m_6034_(-7.2, 80, 9.9);
            kill(other);
            // No player online: it goes down where it fell.
            Launcher.server.m_6846_().m_11314_().clear();
            kill(alone);
        } finally {
            System.setErr(err);
        }
        // The player's spot (−7.2,80,9.9) floors to block (−8,80,9), whose centre is
        // (−7.5,80.5,9.5), in the player's level.
        assertEquals(new Vec3(-7.5, 80.5, 9.5), world.level.m_8791_(other.m_20148_()).m_20182_());
        // With nobody online the body keeps its exact position, with 6.2 left unrounded rather
        // than moved to a block centre.
        assertEquals(new Vec3(6.2, 64, 6.2), world.level.m_8791_(alone.m_20148_()).m_20182_());
        assertTrue(log.toString().contains("Missing teleport dimension destination"), log.toString());
    }

    @Test
    void selfRepairModuleRefillsOnceThenStandsUpAfterCooldown() {
        LGGEntity golem = dressed(golem(world.level, 0.5, 64, 0.5, Registration.LGG_DEATH_PROCESS_SELF_REPAIR));
        kill(golem);
        // A first kill with cooldown 0 refills it to max health, keeps it alive and starts a
        // 6000-tick cooldown.
        assertTrue(golem.m_6084_());
        assertEquals(golem.m_21233_(), golem.m_21223_());
        assertEquals(6000, golem.getSelfRepairCooldown());

        world.tick(10);
        // A second kill while that cooldown runs deactivates it, and the body carries 6000 − 10 =
        // 5990.
        kill(golem);
        LGGEntityDeactive body = assertInstanceOf(LGGEntityDeactive.class, world.level.m_8791_(golem.m_20148_()));
        assertEquals(5990, body.getSelfRepairCooldown());
        // After 5989 more ticks, 1 remains and the body is still there; the last tick stands it up
        // as a golem with the same id.
        world.tick(5989);
        assertSame(body, world.level.m_8791_(golem.m_20148_()));
        world.tick(1);
        LGGEntity back = assertInstanceOf(LGGEntity.class, world.level.m_8791_(golem.m_20148_()));
        assertTrue(body.m_213877_());
        assertEquals(handedOn(golem), handedOn(back));
        // The golem that stands up reports getTrackedGolem as true.
        assertTrue(back.getTrackedGolem());
        assertEquals(body.m_20182_(), back.m_20182_());
    }

    @Test
    void selfRepairTeleportStandsUpAtTargetKeepingIt() {
        LGGEntity golem = golem(nether, 40.5, 70, -20.5, Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT);
        golem = move(golem, world.level, 5.5, 64, 5.5);
        // The reloaded body counts these 20 ticks down, so the cooldown has to survive the save
        // and load below.
        golem.setSelfRepairCooldown(20);
        kill(golem);
        LGGEntityDeactive body = assertInstanceOf(LGGEntityDeactive.class, nether.m_8791_(golem.m_20148_()));
        // Saved and loaded again, as on a chunk unload or a restart.
        CompoundTag tag = new CompoundTag();
        body.m_7380_(tag);
        body.m_146870_();
        body = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), nether);
        body.m_7378_(tag);
        body.m_20084_(golem.m_20148_());
        body.m_6034_(40.5, 70.5, -20.5);
        nether.m_7967_(body);
        world.tick(20);
        LGGEntity back = assertInstanceOf(LGGEntity.class, nether.m_8791_(golem.m_20148_()));
        assertTrue(body.m_213877_());
        // It stands up where the body lay, the block centre of the teleport target.
        assertEquals(new Vec3(40.5, 70.5, -20.5), back.m_20182_());
        assertEquals(handedOn(golem), handedOn(back));
    }

    @Test
    void explodeModuleBlowsUpAndLeavesCloud() {
        LGGEntity golem = golem(world.level, 0, 64, 0, Registration.LGG_DEATH_PROCESS_EXPLODE);
        // The golem carries an f_19605_ effect at amplifier 1 for 200 ticks, and the cloud it
        // leaves must carry that same effect.
        golem.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1, false, true, true));
        kill(golem);

        assertTrue(golem.m_213877_());
        Level.ExplosionInteraction mob = Level.ExplosionInteraction.MOB;
        // Four power-16 explosions, each one block from the golem along +z, −z, +x and −x in that
        // order, with the golem as source and the MOB interaction.
        assertEquals(List.of(new Explosion(golem, 0, 64, 1, 16, mob), new Explosion(golem, 0, 64, -1, 16, mob),
                new Explosion(golem, 1, 64, 0, 16, mob), new Explosion(golem, -1, 64, 0, 16, mob)), world.level.explosions);
        AreaEffectCloud cloud = all(world.level, AreaEffectCloud.class).get(0);
        assertEquals(8.0F, cloud.m_19743_());
        assertSame(MobEffects.f_19605_, cloud.getEffects().get(0).getEffect());
        // It shrinks to nothing over its 600 ticks: half its radius after 300.
        world.tick(300);
        assertFalse(cloud.m_213877_());
        assertEquals(4.0F, cloud.m_19743_(), 1e-3F);
    }

    @Test
    void explosionsFollowUpgradeTierAndNoEffectsLeaveNoCloud() {
        LGGEntity golem = golem(world.level, 0, 64, 0, Registration.LGG_DEATH_PROCESS_EXPLODE);
        golem.inventory.setStackInSlot(6, new ItemStack(Registration.LGG_UPGRADE_IRON.get()));
        kill(golem);
        List<String> spots = new ArrayList<>();
        // Casting to int keeps each spot short, and the whole list is compared in order.
        for (Explosion e : world.level.explosions) spots.add((int) e.x() + "," + (int) e.z());
        // Iron: the centre four times, then 8 blocks out along each axis twice.
        assertEquals(List.of("0,0", "0,0", "0,0", "0,0", "8,0", "8,0", "0,8", "0,8", "-8,0", "-8,0", "0,-8", "0,-8"), spots);
        // This golem has no effects, so no cloud is made.
        assertTrue(all(world.level, AreaEffectCloud.class).isEmpty());
    }

    @Test
    void repairKitRestoresDeactivatedGolem() {
        LGGEntity golem = dressed(golem(world.level, 3.5, 64, 3.5, Registration.LGG_DEATH_PROCESS_DEACTIVATE));
        // A cooldown of 400 shows the repair carries it over unchanged rather than resetting it.
        golem.setSelfRepairCooldown(400);
        kill(golem);
        LGGEntityDeactive body = (LGGEntityDeactive) world.level.m_8791_(golem.m_20148_());
        ServerPlayer player = world.player(2, 64, 2);
        ItemStack kits = new ItemStack(Registration.LGG_REPAIR_TOOLKIT.get(), 2);
        player.m_21008_(HAND, kits);

        // Using the kit on the body returns SUCCESS and uses up one of the two.
        assertEquals(InteractionResult.SUCCESS, kits.m_41720_().m_6880_(kits, player, body, HAND));
        assertEquals(1, kits.m_41613_());
        assertTrue(body.m_213877_());
        LGGEntity back = assertInstanceOf(LGGEntity.class, world.level.m_8791_(golem.m_20148_()));
        assertEquals(handedOn(golem), handedOn(back));
        assertEquals(400, back.getSelfRepairCooldown());
        assertEquals(body.m_20182_(), back.m_20182_());
        // On an active golem the kit does nothing.
        assertEquals(InteractionResult.PASS, kits.m_41720_().m_6880_(kits, player, back, HAND));
        assertEquals(1, kits.m_41613_());
    }

    // The host calls a projectile's m_6532_ when it hits something.
    private static void hit(ThrowableItemProjectile projectile, HitResult result) throws Exception {
        // The method is looked up on ThrowableItemProjectile and opened with setAccessible before
        // the call; anything invoke throws passes to the test.
        Method onHit = ThrowableItemProjectile.class.getDeclaredMethod("m_6532_", HitResult.class);
        onHit.setAccessible(true);
        onHit.invoke(projectile, result);
    }

    private static int marked(ItemStack teleporter) {
        // Counts the entries in the LateGameGolems list of the stack's tag.
        return teleporter.m_41783_().m_128437_("LateGameGolems", 10).size();
    }

    @Test
    void teleporterMarksAndThrowsGolemsAcrossLevels() throws Exception {
        ItemStack teleporter = new ItemStack(Registration.LGG_TELEPORTER.get());
        ServerPlayer player = world.player(0, 64, 0);
        ServerPlayer visitor = new ServerPlayer(nether);
        // Both players hold the very same stack, so marks made in either level build up in one
        // tag.
        for (ServerPlayer p : List.of(player, visitor)) {
            p.m_21008_(HAND, teleporter);
            p.m_20124_(Pose.CROUCHING);
        }
        LGGEntity here = golem(world.level, 5, 64, 5, Registration.LGG_DEATH_PROCESS_DEACTIVATE);
        LGGEntity there = dressed(golem(nether, 40.5, 70, -20.5, Registration.LGG_DEATH_PROCESS_DEACTIVATE));
        there.m_21153_(50.0F);
        LGGEntity gone = golem(world.level, 6, 64, 6, Registration.LGG_DEATH_PROCESS_DEACTIVATE);
        LGGEntity down = golem(world.level, 7, 64, 7, Registration.LGG_DEATH_PROCESS_DEACTIVATE);
        here.m_6071_(player, HAND);
        // here is clicked twice, yet five clicks give four marks, so a repeat click adds no second
        // entry.
        here.m_6071_(player, HAND);
        there.m_6071_(visitor, HAND);
        gone.m_6071_(player, HAND);
        down.m_6071_(player, HAND);
        assertEquals(4, marked(teleporter));
        // One marked golem is discarded and another is killed into a body before the throw.
        gone.m_146870_();
        kill(down);

        player.m_20124_(Pose.STANDING);
        player.m_146922_(90.0F);
        // Throwing while standing sets a 20-tick cooldown on the item and drops the discarded
        // golem's mark; the body's mark stays, giving 3, but only the two live golems ride the
        // pearl.
        teleporter.m_41720_().m_7203_(world.level, player, HAND);
        assertEquals(20, player.m_36335_().getCooldown(teleporter.m_41720_()));
        assertEquals(3, marked(teleporter));
        LGGThrowTeleport pearl = all(world.level, LGGThrowTeleport.class).get(0);
        assertEquals(List.of(here, there), pearl.getEntityList());
        // Facing yaw 90, the pearl leaves with an x velocity of −3.
        assertEquals(-3.0, pearl.m_20184_().f_82479_, 1e-9);
        float health = there.m_21223_();
        // The hit is at the pearl's own spot, so both golems must land exactly there.
        hit(pearl, new BlockHitResult(pearl.m_20182_(), new BlockPos(pearl.m_20182_())));

        assertTrue(pearl.m_213877_());
        assertNull(nether.m_8791_(there.m_20148_()));
        for (LGGEntity old : List.of(here, there)) {
            assertTrue(old.m_213877_());
            LGGEntity moved = assertInstanceOf(LGGEntity.class, world.level.m_8791_(old.m_20148_()));
            assertEquals(pearl.m_20182_(), moved.m_20182_());
            assertEquals(handedOn(old), handedOn(moved));
        }
        // The golem brought from the nether keeps its lowered health of 50.
        assertEquals(health, ((LGGEntity) world.level.m_8791_(there.m_20148_())).m_21223_());
    }

    @Test
    void teleporterGlintAndTooltipFollowMarkedGolems() {
        ServerPlayer player = world.player(0, 64, 0);
        ItemStack teleporter = new ItemStack(Registration.LGG_TELEPORTER.get());
        player.m_21008_(HAND, teleporter);
        LGGEntity alpha = golem(world.level, 5, 64, 5, Registration.LGG_DEATH_PROCESS_DEACTIVATE);
        alpha.m_6593_(Component.m_237115_("Alpha"));
        LGGEntity beta = golem(world.level, 6, 64, 6, Registration.LGG_DEATH_PROCESS_DEACTIVATE);
        beta.m_6593_(Component.m_237115_("Beta"));
        // Standing up, the golem is not marked.
        assertEquals(InteractionResult.PASS, alpha.m_6071_(player, HAND));
        // That click also creates no tag on the stack.
        assertFalse(teleporter.m_41782_());
        player.m_20124_(Pose.CROUCHING);
        alpha.m_6071_(player, HAND);
        beta.m_6071_(player, HAND);
        kill(beta);

        Item item = teleporter.m_41720_();
        // An inventory tick refreshes the stack before m_5812_ and the tooltip are read.
        item.m_6883_(teleporter, world.level, player, 0, true);
        assertTrue(item.m_5812_(teleporter));
        List<Component> lines = new ArrayList<>();
        item.m_7373_(teleporter, world.level, lines, null);
        assertEquals(List.of("Teleports: ", "  Alpha", "Can't Teleport Deactivated: ", "  Beta"),
                lines.stream().map(Component::getString).toList().subList(3, 7));

        // With both the golem and the body discarded, the next inventory tick leaves m_5812_
        // false.
        alpha.m_146870_();
        world.level.m_8791_(beta.m_20148_()).m_146870_();
        item.m_6883_(teleporter, world.level, player, 0, true);
        assertFalse(item.m_5812_(teleporter));
    }
}
