/*
 * Tests the golem's flamer and minigun by ticking a TestWorld an exact number of times and
 * checking what appears and whom it hurts. Each test places a golem, mobs, flames or bullets with
 * the helpers here, then checks lifetimes, health lost, damage message ids, the engaged golem's
 * speed and horizontal knockback. Tick counts are chosen so that checks fall on both sides of a
 * boundary, such as a flame alive after eleven ticks and removed on the twelfth.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.blocks.TickingLightBE;
import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

/** The golem's flamer and minigun, their flames and bullets, and the knockback they leave. */
class WeaponsTest {
    /**
     * JUnit builds a new WeaponsTest for each test method, so every test gets its own TestWorld.
     */
    private final TestWorld world = new TestWorld();

    /** A hostile mob as the host has them (an Enemy), with 40 max health. */
    static final class Monster extends PathfinderMob implements Enemy {
        Monster(EntityType<Monster> type, Level level) {
            super(type, level);
        }
    }

    static final EntityType<Monster> MONSTER = type(EntityType.Builder.m_20704_(Monster::new, MobCategory.MISC), "zombie");
    /**
     * Differs from MONSTER only by the builder's m_20719_ call; the magic flame test uses it as
     * the fire-immune mob.
     */
    static final EntityType<Monster> FIRE_IMMUNE = type(EntityType.Builder.<Monster>m_20704_(Monster::new, MobCategory.MISC).m_20719_(), "blaze");
    static final EntityType<Villager> VILLAGER = type(EntityType.Builder.m_20704_(Villager::new, MobCategory.MISC), "villager");

    /**
     * All three types get LivingEntity.m_21183_()'s attributes with f_22276_ at 40, the health the
     * tests count down from, for example to 39 after one bullet.
     */
    private static <T extends LivingEntity> EntityType<T> type(EntityType.Builder<T> builder, String id) {
        EntityType<T> type = builder.m_20712_(id);
        new EntityAttributeCreationEvent(new HashMap<>()).put(type, LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 40.0D).m_22265_());
        return type;
    }

    private LGGEntity armed(ItemStack weapon, int slot) {
        LGGEntity golem = world.golem(0, 64, 0);
        golem.inventory.setStackInSlot(slot, weapon);
        return golem;
    }

    /**
     * The box spans -100 to 100 in x and z and 0 to 200 in y, which covers every entity these
     * tests put in the server level.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return world.level.m_45976_(type, new AABB(-100, 0, -100, 100, 200, 100));
    }

    private FlameEntity flame(double x, double y, double z) {
        return world.add(new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), world.level), x, y, z);
    }

    private BulletEntity bullet(double x, double y, double z) {
        return world.add(new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), world.level), x, y, z);
    }

    /**
     * Reads the value with the golem's current modifiers, so an engaged golem shows its weapon's
     * slowdown: 0.3 × 0.85 = 0.255 with the flamer.
     */
    private static double speed(LGGEntity golem) {
        return golem.m_21133_(Attributes.f_22279_);
    }

    // Ticks until the golem's target goal (which looks on about one tick in four) takes the mob.
    private void engage(LGGEntity golem, LivingEntity mob) {
        // The loop runs for at most 200 ticks and stops on the first tick the golem targets the
        // mob, so later tick counts run from there; the assert fails the test if that never
        // happens.
        for (int i = 0; i < 200 && golem.m_5448_() != mob; i++) {
            world.tick(1);
        }
        assertEquals(mob, golem.m_5448_());
    }

    // Horizontal length of the mob's motion, which only knockback changes here.
    private static double push(LivingEntity mob) {
        return mob.m_20184_().m_165924_();
    }

    @Test
    void flamerBurnsAHostileWithinTenBlocks() {
        LGGEntity golem = armed(new ItemStack(Registration.LGG_FLAMER.get()), LGGEntity.SLOT_SPECIAL_WEAPON);
        // The mob starts six blocks east of the golem and is later moved to eleven, past the
        // ten-block reach.
        Monster monster = world.add(new Monster(MONSTER, world.level), 6, 64, 0);
        engage(golem, monster);
        assertEquals(0.3 * 0.85, speed(golem), 1e-6);
        world.tick(4);
        assertTrue(all(FlameEntity.class).isEmpty());
        world.tick(1);
        assertEquals(1, all(FlameEntity.class).size());
        assertTrue(all(FlameEntity.class).get(0).m_20184_().f_82479_ > 0.5);
        world.tick(10);
        assertTrue(monster.m_21223_() < monster.m_21233_());
        assertEquals("lgg_flamer", monster.m_21225_().m_19385_());
        // The mob burns for exactly 1000 fire ticks, and on the server the flame's block position
        // stays empty, unlike the light that the client test sees.
        assertEquals(1000, monster.remainingFireTicks);
        assertTrue(world.level.m_46859_(all(FlameEntity.class).get(0).m_20183_()));

        monster.m_6034_(11, 64, 0);
        // One tick out of reach restores the 0.3 base speed, and within twelve more ticks, a
        // flame's lifetime, every flame is gone.
        world.tick(1);
        assertEquals(0.3, speed(golem), 1e-6);
        world.tick(12);
        assertTrue(all(FlameEntity.class).isEmpty());
    }

    @Test
    void flameSparesGolemsVillagersAndPlayersAndIsGoneAfterTwelveTicks() {
        // All within the flame's reach; the golem stands beyond its own melee reach of the mob.
        LGGEntity golem = world.golem(2.5, 64, 0.5);
        Villager villager = world.add(new Villager(VILLAGER, world.level), 0.5, 64, 2.5);
        LivingEntity player = world.player(0.5, 64, -1.5);
        Monster monster = world.add(new Monster(MONSTER, world.level), -1.5, 64, 0.5);
        // Each of the four entities stands two blocks from the flame horizontally, one on each
        // side, so distance does not decide who is hurt.
        FlameEntity flame = flame(0.5, 64.5, 0.5);
        world.tick(11);
        assertFalse(flame.m_213877_());
        world.tick(1);
        assertTrue(flame.m_213877_());
        // The golem, villager and player keep full health through all twelve ticks.
        for (LivingEntity spared : List.of(golem, villager, player)) {
            assertEquals(spared.m_21233_(), spared.m_21223_());
        }
        // Twelve hits, each ignoring the hurt time: 0.25 falling by 1/60 a tick from tick 1.
        assertEquals(40 - (12 * 0.25 - 78 * 0.016667), monster.m_21223_(), 1e-4);
        // The sum above is 3 − 78/60 = 1.7, which leaves 38.3 of 40. f_19802_ is still 0 after
        // twelve hits; the knockback test zeroes this field by hand.
        assertEquals(0, monster.f_19802_);
    }

    @Test
    void magicFlamesBurnTheFireImmuneThatPlainFlamesSpare() {
        LGGEntity golem = armed(new ItemStack(Registration.LGG_FLAMER_MAGIC.get()), LGGEntity.SLOT_SPECIAL_WEAPON_2);
        Monster blaze = world.add(new Monster(FIRE_IMMUNE, world.level), 6, 64, 0);
        engage(golem, blaze);
        world.tick(10);
        assertEquals("lgg_magic_flamer", blaze.m_21225_().m_19385_());

        // A plain flame on a second fire-immune mob, far from the golem, does no damage in three
        // ticks.
        Monster other = world.add(new Monster(FIRE_IMMUNE, world.level), 30, 64, 30);
        flame(30, 64, 30);
        world.tick(3);
        assertEquals(other.m_21233_(), other.m_21223_());
    }

    @Test
    void clientFlamePlacesALightThatGoesAfterSevenTicks() {
        // On a ClientLevel, the flame places a light block at its own block position.
        ClientLevel client = new ClientLevel(Level.f_46428_);
        FlameEntity flame = new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), client);
        flame.m_6034_(0.5, 70.5, 0.5);
        client.m_7967_(flame);
        BlockPos pos = flame.m_20183_();
        // Three ticks leave the position empty; the fourth places LGG_LIGHT with a TickingLightBE.
        for (int i = 0; i < 3; i++) {
            client.tick();
        }
        assertTrue(client.m_46859_(pos));
        client.tick();
        assertEquals(Registration.LGG_LIGHT.get(), client.m_8055_(pos).m_60734_());
        assertInstanceOf(TickingLightBE.class, client.m_7702_(pos));
        // After the flame is removed, the light stays for five more ticks; on the sixth, the light
        // and its block entity are gone.
        flame.m_146870_();
        for (int i = 0; i < 5; i++) {
            client.tick();
        }
        assertFalse(client.m_46859_(pos));
        client.tick();
        assertTrue(client.m_46859_(pos));
        assertNull(client.m_7702_(pos));
    }

    @Test
    void minigunSpinsUpForTwentyTicksThenShootsTheHostile() {
        LGGEntity golem = armed(new ItemStack(Registration.LGG_MINIGUN.get()), LGGEntity.SLOT_SPECIAL_WEAPON);
        Monster monster = world.add(new Monster(MONSTER, world.level), 10, 64, 0);
        engage(golem, monster);
        // 0.3 × 0.5 = 0.15, a bigger slowdown than the flamer's 0.255.
        assertEquals(0.3 * 0.5, speed(golem), 1e-6);
        world.tick(18);
        assertTrue(all(BulletEntity.class).isEmpty());
        world.tick(1);
        // Count 20: one bullet, one for the even count, one for the multiple of 5.
        List<BulletEntity> first = all(BulletEntity.class);
        assertEquals(3, first.size());
        // Five ticks later the first bullet is removed, and the mob ten blocks east is hurt with
        // message id lgg_bullet.
        world.tick(5);
        assertTrue(first.get(0).m_213877_());
        assertTrue(monster.m_21223_() < monster.m_21233_());
        assertEquals("lgg_bullet", monster.m_21225_().m_19385_());
    }

    @Test
    void bulletSparesGolemsVillagersAndPlayersAndIsGoneAfterSixtyTicks() {
        LGGEntity golem = world.golem(0, 64, 0);
        Villager villager = world.add(new Villager(VILLAGER, world.level), 0, 64, 1);
        LivingEntity player = world.player(1, 64, 0);
        // The bullet is fired where the golem, villager and player each stand about 0.7 blocks
        // away; it outlasts sixty ticks and is removed on the sixty-first without hurting them.
        BulletEntity spent = bullet(0.5, 64.5, 0.5);
        world.tick(60);
        assertFalse(spent.m_213877_());
        world.tick(1);
        assertTrue(spent.m_213877_());
        for (LivingEntity spared : List.of(golem, villager, player)) {
            assertEquals(spared.m_21233_(), spared.m_21223_());
        }

        Monster monster = world.add(new Monster(MONSTER, world.level), 20, 64, 20);
        // A bullet placed on a mob is removed after one tick and takes exactly 1 health, from 40
        // to 39.
        BulletEntity hit = bullet(20, 64.5, 20);
        world.tick(1);
        assertTrue(hit.m_213877_());
        assertEquals(39, monster.m_21223_(), 1e-6);
    }

    @Test
    void bulletAndFlameHitsBarelyKnockBackFromTheSecondHit() {
        Monster shot = world.add(new Monster(MONSTER, world.level), 0, 64, 0);
        Monster burnt = world.add(new Monster(MONSTER, world.level), 20, 64, 0);
        // One flame, 0.3 blocks from burnt, serves both rounds, since a flame lives twelve ticks.
        flame(20.3, 64.5, 0);
        // A hit records its damage after its knockback, so the cut reads the hit before. The flame
        // lives on and hits again.
        for (double[] pushes : new double[][] {{0.4, 0.4}, {0.01, 0.05}}) {
            for (Monster mob : List.of(shot, burnt)) {
                // Each round zeroes f_19802_ and the motion, so push reads only that round's
                // knockback.
                mob.f_19802_ = 0;
                mob.m_20256_(Vec3.f_82478_);
            }
            bullet(0.3, 64.5, 0);
            world.tick(1);
            assertEquals(pushes[0], push(shot), 1e-6);
            assertEquals(pushes[1], push(burnt), 1e-6);
        }
    }

    @Test
    void knockbackIsCutAfterFireDamageOnly() {
        // Each damage id gets a fresh mob. After 1 damage, a 0.4 knockback leaves 0.05 after
        // inFire but the full 0.4 after lava.
        for (String id : List.of("inFire", "lava")) {
            Monster mob = world.add(new Monster(MONSTER, world.level), 0, 64, 0);
            mob.m_6469_(new DamageSource(id), 1);
            mob.m_147240_(0.4, 1, 0);
            assertEquals(id.equals("lava") ? 0.4 : 0.05, push(mob), 1e-6, id);
        }
    }
}
