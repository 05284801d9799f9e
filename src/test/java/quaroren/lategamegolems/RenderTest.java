/*
 * Renders golems, projectiles and the deactivated body on the loaded client and reads back what
 * each frame asked for: textures in order, vertex buffers, items with their transforms, bone
 * visibility and rotation, name tags and animation controllers. Client golems are copied from
 * server golems made in a TestWorld, and the servers map keeps each pair so put can change a
 * server slot and copy the synched data across. The client level is shared by all tests, so add
 * records each entity and discard removes them after every test. The frame field holds only the
 * latest render, which vertices and frame.requested read.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quaroren.lategamegolems.setup.Registration.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.items.renderers.MinigunRenderer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The client renderers, layers and animations, on client entities holding the state the server synchs. */
class RenderTest {
    static ClientLevel level;
    static MultiBufferSource.BufferSource frame;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.CLIENT);
        // Taken once from the loaded client; every test adds its entities to this same level.
        level = Minecraft.m_91087_().f_91073_;
    }

    /**
     * JUnit makes a new instance per test method by default, so each test gets its own server
     * world and its own maps.
     */
    private final TestWorld world = new TestWorld();
    /**
     * Maps each client golem to the server golem it was copied from, for put.
     */
    private final Map<LGGEntity, LGGEntity> servers = new HashMap<>();
    private final List<Entity> added = new ArrayList<>();

    // The client level is shared: take this test's entities out of it.
    @AfterEach
    void discard() {
        added.forEach(Entity::m_146870_);
    }

    private <T extends Entity> T add(T entity) {
        // Every entity starts at 0, 64, 0; tests that need another spot, such as target golems,
        // move it afterwards.
        entity.m_6034_(0, 64, 0);
        level.m_7967_(entity);
        added.add(entity);
        return entity;
    }

    /** A client golem as the server synchs it: a server golem given the items in slots 0 to 7, then its data, attributes and health. */
    private LGGEntity golem(Item... slots) {
        // Null entries leave a slot empty, so golem(null, chip) puts the chip in slot 1 only.
        LGGEntity server = world.golem(0, 64, 0);
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null)
                server.setItem(new ItemStack(slots[i]), i);
        LGGEntity golem = TestWorld.clientCopy(server, level);
        servers.put(golem, server);
        return add(golem);
    }

    /** The server golem's slot changed, synched to the client golem. */
    private void put(LGGEntity golem, Item item, int slot) {
        LGGEntity server = servers.get(golem);
        server.setItem(item == null ? ItemStack.f_41583_ : new ItemStack(item), slot);
        // The client golem takes the server's synched data values after the slot change.
        golem.m_20088_().assignValues(server.m_20088_());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> EntityRenderer<T> renderer(T entity) {
        // The renderer is looked up by the entity's type; the cast is unchecked because the map
        // holds renderers for any entity type.
        return (EntityRenderer<T>) Launcher.RENDERERS.get(entity.m_6095_());
    }

    /** One frame of the entity (kept in {@code frame}); returns the textures asked for, in order, under textures/entity/. */
    private static List<String> render(Entity entity) {
        frame = new MultiBufferSource.BufferSource();
        renderer(entity).m_7392_(entity, 0, 0, new PoseStack(), frame, 0);
        // The regex strips the folder prefix and the file suffix, so textures/entity/laser.png
        // becomes laser.
        return frame.requested.stream().map(type -> type.texture().m_135815_().replaceAll("textures/entity/|\\.png", "")).toList();
    }

    private static List<BufferBuilder.Vertex> vertices(int request) {
        // request indexes the render types in the order the last frame asked for them.
        return frame.buffers.get(frame.requested.get(request)).vertices;
    }

    /** The items drawn in a frame of the entity, as item@transform, sorted. */
    private static List<String> items(Entity entity) {
        List<ItemRenderer.Draw> draws = Minecraft.m_91087_().m_91291_().draws;
        // The item renderer's draw list is shared across frames, so it is cleared to keep only
        // this entity's items.
        draws.clear();
        render(entity);
        // Sorting makes the expected list independent of draw order.
        return draws.stream().map(d -> ForgeRegistries.ITEMS.getKey(d.stack().m_41720_()).m_135815_() + "@" + d.transformType()).sorted().toList();
    }

    private static GeoBone bone(Entity entity, String name) {
        // orElseThrow fails the test when the model has no bone of that name.
        return ((GeoEntityRenderer<?>) renderer(entity)).getGeoModel().getBone(name).orElseThrow();
    }

    @Test
    void golemRendererDrawsLayersAndItemsFromState() {
        // An empty golem moved 10 blocks away serves as the target; its network id set as the
        // active target makes the laser draw a beam.
        LGGEntity target = golem();
        target.m_6034_(0, 64, 10);
        // Slot 1 holds the guard chip, 2 the minigun, 3 the laser, 6 the diamond upgrade and 7 the
        // iron sword.
        LGGEntity golem = golem(null, LGG_AI_CHIP_GUARD.get(), LGG_MINIGUN.get(), LGG_LASER.get(),
                null, null, LGG_UPGRADE_DIAMOND.get(), LGG_SWORD_IRON.get());
        // 40% health selects the medium crack, as in the low, medium, high steps at 0.6, 0.4 and
        // 0.2 in eyesByChipAndCracksByHealth.
        golem.m_21153_(golem.m_21233_() * 0.4f);
        golem.m_6593_(Component.m_237115_("Rex"));
        golem.setActiveAttackTarget(target.m_19879_());

        assertEquals(List.of("lgg_laser@GROUND", "lgg_minigun@NONE", "lgg_sword_iron@THIRD_PERSON_LEFT_HAND"), items(golem));
        // Two beam requests first, then the guard chip's blue eyes, the ammo layer for the
        // minigun, diamond armour and the crack drawn over the armour.
        assertEquals(List.of("laser", "laser", "lgg_entity_eye_color/lgg_entity_eyes_blue", "lgg_entity_ammo",
                "armor/lgg_entity_armor_diamond", "armor/lgg_entity_crack/lgg_crack_medium_armor"), render(golem));
        assertSame(LaserBeamRenderType.rendertypeLaser(LGGRenderer.BEAM_LOCATION), frame.requested.get(0));
        assertFalse(bone(golem, "chest_armor").isHidden() || bone(golem, "ammobox").isHidden());
        assertTrue(bone(golem, "right_arm1").isHidden());
        // The golem's own name tag is the last one drawn in the frame.
        assertEquals("Rex", renderer(golem).nameTags.get(renderer(golem).nameTags.size() - 1).getString());

        // the beam: a white core box (5 quads, 0.24 wide), then a red shell twice as wide and one radius longer
        List<BufferBuilder.Vertex> beam = vertices(0);
        // 40 vertices are two boxes of 5 quads with 4 vertices each; vertex 20 opens the red
        // shell, whose green channel is 0 against the core's 1.
        assertEquals(40, beam.size());
        assertEquals(List.of(1f, 0f), List.of(beam.get(0).color[1], beam.get(20).color[1]));
        // An edge of the shell's first quad is 0.48, twice the core's 0.24.
        assertEquals(0.48f, beam.get(20).position.distance(beam.get(21).position), 1e-4);
        // The first quads' centres lie 0.12 apart, the core's half-width.
        assertEquals(0.12f, centre(beam.subList(0, 4)).distance(centre(beam.subList(20, 24))), 1e-4);

        // while the golem's screen is open, no name tag
        golem.setDisplayName(false);
        renderer(golem).nameTags.clear();
        render(golem);
        assertEquals(List.of(), renderer(golem).nameTags);
    }

    private static Vector3f centre(List<BufferBuilder.Vertex> quad) {
        Vector3f sum = new Vector3f();
        // sum.add changes only sum, so the vertex positions are left untouched.
        quad.forEach(v -> sum.add(v.position));
        return sum.div(quad.size());
    }

    @Test
    void eyesByChipAndCracksByHealth() {
        // Only slot 1 holds a chip, the follower, giving yellow eyes and, at full health, no crack
        // layer.
        LGGEntity golem = golem(null, LGG_AI_CHIP_FOLLOWER.get());
        String eyes = "lgg_entity_eye_color/lgg_entity_eyes_yellow";
        assertEquals(List.of(eyes), render(golem));
        float[] fractions = {0.6f, 0.4f, 0.2f};
        String[] cracks = {"low", "medium", "high"};
        for (int i = 0; i < 3; i++) {
            // Health at 60, 40 and 20 percent of max gives the low, medium and high crack; with no
            // upgrade the crack comes from lgg_entity_crack/ and not from the armor/ folder.
            golem.m_21153_(golem.m_21233_() * fractions[i]);
            assertEquals(List.of(eyes, "lgg_entity_crack/lgg_crack_" + cracks[i]), render(golem));
        }
        // no chip: red eyes; no upgrade: armour bones hidden
        put(golem, null, LGGEntity.SLOT_AI_CHIP);
        assertEquals("lgg_entity_eye_color/lgg_entity_eyes_red", render(golem).get(0));
        assertTrue(bone(golem, "chest_armor").isHidden() && bone(golem, "ammobox").isHidden());
    }

    @Test
    void itemsGoOnTheirBones() {
        Item flamer = LGG_FLAMER.get(), magic = LGG_FLAMER_MAGIC.get(), laser = LGG_LASER.get();
        // two flamers become one heavy flamer in the right hand; any magic one makes it magic
        assertEquals(List.of("lgg_heavy_flamer@THIRD_PERSON_RIGHT_HAND"), items(golem(null, null, flamer, flamer)));
        assertEquals(List.of("lgg_heavy_flamer_magic@THIRD_PERSON_RIGHT_HAND"), items(golem(null, null, magic, flamer)));
        assertEquals(List.of("lgg_heavy_flamer_magic@THIRD_PERSON_RIGHT_HAND"), items(golem(null, null, flamer, magic)));
        // A flamer with a laser stays a plain flamer in the right hand, and the laser goes to a
        // shoulder.
        assertEquals(List.of("lgg_flamer@THIRD_PERSON_RIGHT_HAND", "lgg_laser@GROUND"), items(golem(null, null, flamer, laser)));
        // an arm weapon in the right hand, the laser on a shoulder without a beam (no target); the right arm shows
        LGGEntity golem = golem(null, null, laser, LGG_SHIELD.get());
        assertEquals(List.of("lgg_laser@GROUND", "lgg_shield@THIRD_PERSON_RIGHT_HAND"), items(golem));
        assertFalse(frame.requested.contains(LaserBeamRenderType.rendertypeLaser(LGGRenderer.BEAM_LOCATION)));
        assertFalse(bone(golem, "right_arm1").isHidden());
    }

    @Test
    void deactivatedGolemShowsArmourByTier() {
        // The deactivated body gets its items directly on the client entity, with no server golem
        // behind it.
        LGGEntityDeactive body = add(new LGGEntityDeactive(LGG_ENTITY_DEACTIVE.get(), level));
        body.setItem(new ItemStack(LGG_UPGRADE_NETHERITE.get()), LGGEntityDeactive.SLOT_UPGRADE);
        body.setItem(new ItemStack(LGG_MINIGUN.get()), LGGEntityDeactive.SLOT_SPECIAL_WEAPON);
        // Ammo layer, netherite armour, then the deactivated layer, in that order.
        assertEquals(List.of("lgg_entity_ammo", "armor/lgg_entity_armor_netherite", "lgg_entity_deactive_layer"), render(body));
        assertFalse(bone(body, "head_armor").isHidden() || bone(body, "ammobox").isHidden());

        body.setItem(ItemStack.f_41583_, LGGEntityDeactive.SLOT_UPGRADE);
        body.setItem(ItemStack.f_41583_, LGGEntityDeactive.SLOT_SPECIAL_WEAPON);
        // With both slots cleared no layer is requested at all, not even the deactivated one.
        assertEquals(List.of(), render(body));
        assertTrue(bone(body, "head_armor").isHidden() && bone(body, "ammobox").isHidden());
    }

    @Test
    void flameBulletAndPearlRenderers() {
        FlameEntity flame = add(new FlameEntity(LGG_FLAME_ENTITY.get(), level));
        flame.setTypeVariant(2);
        flame.f_19797_ = 2;
        assertEquals(List.of("flameglow", "flamesides3"), render(flame));
        // camera-facing quads of half-width (140 + 2^3 * 0.1) * 0.0025 times 2.5 (faint glow) and 2 (flame)
        assertEquals(new Vector3f(0.88f, -0.88f, 0), vertices(0).get(0).position);
        // The glow is drawn faint, at alpha 0.15.
        assertEquals(0.15f, vertices(0).get(0).color[3]);
        assertEquals(0.704f, vertices(1).get(0).position.x, 1e-5);
        flame.setMagic();
        assertEquals(List.of("magicflameglow", "magicflamesides3"), render(flame));

        // the bullet box, with a muzzle flash on its first tick only
        BulletEntity bullet = add(new BulletEntity(LGG_BULLET_ENTITY.get(), level));
        bullet.f_19797_ = 1;
        // On age 1 the flash texture is requested, its name ending in the bullet's randomInt.
        assertEquals(List.of("laser", "minigunflash" + bullet.randomInt), render(bullet));
        // 24 vertices are one box of 6 faces with 4 each.
        assertEquals(24, vertices(0).size());
        bullet.f_19797_ = 2;
        assertEquals(List.of("laser"), render(bullet));

        // the thrown pearl is hidden while under 2 ticks old and within 3.5 blocks of the camera
        LGGThrowTeleport pearl = add(new LGGThrowTeleport(LGG_ENDER_PEARL_ENTITY.get(), level));
        var camera = Minecraft.m_91087_().m_91290_().f_114358_;
        // A bullet stands in as the camera's entity only so that it has a position to measure
        // from.
        camera.entity = add(new BulletEntity(LGG_BULLET_ENTITY.get(), level));
        try {
            camera.entity.m_6034_(0, 64, 3);
            // The camera is 3 blocks from the pearl, inside 3.5, and the pearl's age is 0, so
            // nothing is drawn.
            assertEquals(List.of(), items(pearl));
            pearl.f_19797_ = 2;
            // At age 2 the pearl shows even 3 blocks away.
            assertEquals(List.of("lgg_pearl@GROUND"), items(pearl));
            pearl.f_19797_ = 0;
            camera.entity.m_6034_(0, 64, 4);
            // At 4 blocks, beyond 3.5, the pearl shows even at age 0.
            assertEquals(List.of("lgg_pearl@GROUND"), items(pearl));
        } finally {
            // Reset in finally so the shared camera never keeps this test's bullet after a failed
            // check.
            camera.entity = null;
        }
    }

    @Test
    void minigunRendererAndCombatAnimations() {
        MinigunItem minigun = LGG_MINIGUN.get();
        List<IClientItemExtensions> extensions = new ArrayList<>();
        // initializeClient hands its extensions to the consumer; the first carries the custom
        // renderer.
        minigun.initializeClient(extensions::add);
        assertInstanceOf(MinigunRenderer.class, extensions.get(0).getCustomRenderer());

        // the server's golem spins the minigun up, then fires
        LGGEntity golem = world.golem(0, 64, 0);
        golem.inventory.setStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON, new ItemStack(minigun));
        golem.m_6710_(world.golem(0, 64, 10));
        world.tick(20);
        // The stack's GeckoLibID tag names the animation manager of this item instance.
        long id = golem.getItem(LGGEntity.SLOT_SPECIAL_WEAPON).m_41783_().m_128451_("GeckoLibID");
        AnimationController<?> controller = controller(minigun, id, "controller");
        // distinct keeps first-seen order, so spin was triggered before fire.
        assertEquals(List.of("lgg_minigun_spin", "lgg_minigun_fire"), controller.getTriggeredAnimations().stream().distinct().toList());
        assertEquals(List.of("misc.lgg_minigun_fire"), controller.getCurrentRawAnimation().getAnimationStages());
    }

    private static AnimationController<?> controller(GeoAnimatable animatable, long id, String name) {
        return animatable.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get(name);
    }

    private static AnimationController<?> controller(LGGEntity golem, String name) {
        // Entities key their animation manager by network id.
        return controller(golem, golem.m_19879_(), name);
    }

    private static String anim(LGGEntity golem, String name) {
        var raw = controller(golem, name).getCurrentRawAnimation();
        // Returns null when the controller has no current animation, as the Attack controller
        // before any attack.
        return raw == null ? null : raw.getAnimationStages().get(0);
    }

    /** One attack as the client sees it: entity event 4 and a frame, then the swing's 10 ticks and a frame. */
    private static String attack(LGGEntity golem) {
        golem.m_7822_((byte) 4);
        render(golem);
        String played = anim(golem, "Attack");
        for (int i = 0; i < 10; i++)
            golem.m_8119_();
        render(golem);
        // Fails if the swing still plays after the ticks, so each attack starts from a finished
        // controller.
        assertTrue(controller(golem, "Attack").hasAnimationFinished());
        return played;
    }

    @Test
    void controllersAnimateFromSynchedStateAndAttackTick() {
        // Only slot 7, the weapon, holds the sword.
        LGGEntity golem = golem(null, null, null, null, null, null, null, LGG_SWORD_IRON.get());
        render(golem);
        assertEquals("misc.idle_weapon", anim(golem, "Hold Weapon"));
        assertNull(anim(golem, "Attack"));
        String first = attack(golem);
        // The pick is random; the message argument names the animation actually chosen on failure.
        assertTrue(List.of("attack.sword.swing", "attack.sword.thrust").contains(first), first);
        // the next swing alternates, unless the 1 in 6 thrust comes up
        String second = attack(golem);
        assertTrue(List.of(first.equals("attack.sword.swing") ? "attack.sword.swing2" : "attack.sword.swing", "attack.sword.thrust").contains(second), second);

        put(golem, LGG_SPEAR_IRON.get(), LGGEntity.SLOT_WEAPON);
        assertTrue(attack(golem).startsWith("attack.spear.thrust"));
        put(golem, LGG_MACE_IRON.get(), LGGEntity.SLOT_WEAPON);
        assertTrue(List.of("attack.mace.swing", "attack.sword.thrust").contains(attack(golem)));
        put(golem, LGG_AXE_IRON.get(), LGGEntity.SLOT_WEAPON);
        assertTrue(attack(golem).startsWith("attack.sword."));

        // the shield pose outranks the special arm weapon pose
        LGGEntity armed = golem(null, null, LGG_FLAMER.get());
        render(armed);
        assertEquals("misc.idle_special_weapon_arm", anim(armed, "Hold Special Arm Weapon"));
        // The arm pose keeps playing while the flamer is held; once the shield is in, that
        // controller reports finished and the shield pose plays.
        assertFalse(controller(armed, "Hold Special Arm Weapon").hasAnimationFinished());
        put(armed, LGG_SHIELD.get(), LGGEntity.SLOT_SPECIAL_WEAPON_2);
        render(armed);
        assertEquals("misc.idle_hold_shield", anim(armed, "Hold Shield"));
        assertTrue(controller(armed, "Hold Special Arm Weapon").hasAnimationFinished());
    }

    private static void look(LGGEntity golem, float yaw, float pitch) {
        golem.f_20886_ = golem.f_20885_ = yaw;
        golem.f_19860_ = pitch;
        golem.m_146926_(pitch);
    }

    @Test
    void modelTurnsHeadArmsAndShouldersFromHeadAngles() {
        float rad = (float) Math.PI / 180F;
        LGGEntity flamer = golem(null, null, LGG_FLAMER.get());
        look(flamer, 20, 10);
        render(flamer);
        // The head takes pitch 10 and yaw 20 straight, as radians.
        assertEquals(List.of(10 * rad, 20 * rad), List.of(bone(flamer, "head").getRotX(), bone(flamer, "head").getRotY()));
        // The flamer arm pitches 13 degrees, 3 more than the head, and turns 0.1396 radians, which
        // is 8 degrees.
        assertEquals(List.of(13 * rad, 0.13962634F), List.of(bone(flamer, "right_arm").getRotX(), bone(flamer, "right_arm").getRotY()));
        assertEquals(0, bone(flamer, "right_leg").getRotX(), 1e-6);

        // unarmed swing: both arms follow the attack tick
        LGGEntity fist = golem();
        fist.m_7822_((byte) 4);
        render(fist);
        float swing = 0.5F; // 2 - 1.5 * the triangle wave at 10 of 10 (its top, 1)
        // Both arms read 0.5 straight after event 4, with no ticks run.
        assertEquals(List.of(swing, swing), List.of(bone(fist, "left_arm").getRotX(), bone(fist, "right_arm").getRotX()));

        // the minigun tilts the upper body; the lasers spread by the target's distance (20 of 100 blocks)
        LGGEntity gunner = golem(null, null, LGG_MINIGUN.get(), LGG_LASER.get());
        LGGEntity target = golem();
        target.m_6034_(0, 64, 20);
        gunner.setActiveAttackTarget(target.m_19879_());
        look(gunner, 30, -20);
        render(gunner);
        // Head pitch -20 gives a tilt of -10, half of it, on both the right upper body and the
        // left shoulder.
        assertEquals(-10 * rad, bone(gunner, "right_upper_body").getRotX(), 1e-6);
        assertEquals(-10 * rad, bone(gunner, "left_shoulder").getRotX(), 1e-6);
        // Shoulder yaw is head yaw 30 plus or minus 1.571 x 0.8 radians in degrees, all times 0.3;
        // the 0.8 equals 1 - 20/100 for the target 20 blocks away.
        assertEquals((30 + 1.571F * 0.8F / rad) * 0.3F * rad, bone(gunner, "right_shoulder").getRotY(), 1e-6);
        assertEquals((30 - 1.571F * 0.8F / rad) * 0.3F * rad, bone(gunner, "left_shoulder").getRotY(), 1e-6);
        // while the screen is open the shoulders stay put
        gunner.setAnimateShoulderWeapon(false);
        look(gunner, 0, 0);
        render(gunner);
        // The left shoulder keeps the -10 tilt from the frame before, although the look was reset
        // to 0.
        assertEquals(-10 * rad, bone(gunner, "left_shoulder").getRotX(), 1e-6);
    }
}
