/*
 * Exercises the golem's client side against one shared client: the golem inventory screen's text,
 * sprites and tooltips, the three looping weapon sounds, the laser and flamer render types, and
 * client death messages. Server golems come from a TestWorld and are copied into the client level
 * by clientCopy, and localPlayer installs a client player at most once per test. Every entity put
 * into the client level is recorded in added, and leaveClient discards them and restores the
 * earlier player, because the client, its level and its sound manager outlive each test. Screens
 * are opened by open and drawn one frame at a time by render, which clears every recorder first.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.FlameSound;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.entities.MinigunShotSound;
import quaroren.lategamegolems.entities.MinigunSpinSound;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.screen.LGGScreen;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's client side on the stand-in's client: golem screen, looping sounds, render types, death message. */
class ClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own TestWorld, while
     * the client and its font are the same object in every test.
     */
    private final TestWorld world = new TestWorld();
    private final Minecraft client = Minecraft.m_91087_();
    private final Font font = client.font;
    /**
     * Captured when the instance is made, before localPlayer can replace it, so leaveClient can
     * put it back.
     */
    private final Player previousPlayer = client.f_91074_;
    /**
     * Every entity this test added to the client level, golem copies and the player alike.
     */
    private final List<Entity> added = new ArrayList<>();

    // The client's player and level are shared: leave them as they were.
    @AfterEach
    void leaveClient() {
        // A player made by localPlayer is in added too, so it leaves the level along with the
        // golems.
        added.forEach(Entity::m_146870_);
        client.f_91074_ = previousPlayer;
    }

    /**
     * The copy is moved to the server golem's position before it joins the client level, so
     * distances and hover positions match the server golem.
     */
    private LGGEntity clientCopy(LGGEntity server) {
        LGGEntity golem = TestWorld.clientCopy(server, client.f_91073_);
        golem.m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        client.f_91073_.m_7967_(golem);
        added.add(golem);
        return golem;
    }

    // A server golem given one item per slot (null leaves the slot empty).
    private LGGEntity serverGolem(Item... slots) {
        LGGEntity server = world.golem(0, 64, 0);
        for (int i = 0; i < slots.length; i++) {
            // Index i is the golem's slot number, e.g. serverGolem(null, chip) leaves slot 0 empty
            // and puts the chip in slot 1.
            if (slots[i] != null) server.setItem(new ItemStack(slots[i]), i);
        }
        return server;
    }

    private LGGEntity clientGolem(Item... slots) {
        return clientCopy(serverGolem(slots));
    }

    // This test's client player, made on first use.
    private Player localPlayer() {
        // A player already in added was made by this test and is reused; any other current player,
        // such as previousPlayer, is replaced.
        if (added.contains(client.f_91074_)) {
            return client.f_91074_;
        }
        // An anonymous subclass is enough to create the player; the name Steve is what the owner
        // tooltip later shows.
        Player player = new Player(client.f_91073_) {};
        player.m_6593_(Component.m_237115_("Steve"));
        client.f_91073_.m_7967_(player);
        added.add(player);
        // Installed as the client's own player so the screen and the death messages reach it.
        client.f_91074_ = player;
        return player;
    }

    // Opens the golem's screen the way the client does: the menu from its type, the golem id in
    // its data slot as the server syncs it, the screen from the bound constructor, 376 by 300.
    @SuppressWarnings("unchecked")
    private LGGScreen open(LGGEntity golem) {
        var inventory = localPlayer().m_150109_();
        // The menu is built from its registered type, as the client does when the server opens the
        // window.
        LGGContainer menu = Registration.LGG_CONTAINER.get().create(1, inventory);
        // Data slot 0 carries the golem's entity id; -1 is written when there is no golem, and
        // then only the panel and labels are drawn.
        menu.getData().get(0).m_8050_(0, golem == null ? -1 : golem.m_19879_());
        // The constructor bound to the menu type is looked up and cast, so this fails if no screen
        // is registered for the type.
        var constructor = (MenuScreens.ScreenConstructor<LGGContainer, LGGScreen>) MenuScreens.SCREENS.get(Registration.LGG_CONTAINER.get());
        LGGScreen screen = constructor.m_96214_(menu, inventory, Component.m_237115_("Golem"));
        // With the 176 by 184 panel centred in 376 by 300, the corner lands at ((376 - 176) / 2,
        // (300 - 184) / 2) = (100, 58).
        screen.init(client, 376, 300);
        return screen;
    }

    // One frame with the mouse at (x, y); the panel's corner is at (100, 58).
    private void render(LGGScreen screen, int x, int y) {
        // Clearing every recorder first means each assertion sees only this frame's text, blits,
        // tooltips and entity draws.
        font.drawn.clear();
        screen.blits.clear();
        screen.tooltips.clear();
        InventoryScreen.ENTITY_DRAWS.clear();
        screen.m_86412_(new PoseStack(), x, y, 0);
    }

    // The blits at height y as "<texture file> <x>".
    private static List<String> blitsAt(Screen screen, int y) {
        // The path is cut after its last slash, e.g. a texture path ending in /speed.png drawn at
        // x 253 gives "speed.png 253".
        return screen.blits.stream().filter(b -> b.y() == y).map(b -> b.texture().m_135815_().replaceAll(".*/", "") + " " + b.x()).toList();
    }

    private static List<String> tooltips(Screen screen) {
        // Each tooltip as "<text>@<y>", e.g. "Cooldown: 1:15@66".
        return screen.tooltips.stream().map(t -> t.text().getString() + "@" + t.y()).toList();
    }

    @Test
    void screenShowsTheGolemsStatsGemsAndSlotTooltips() {
        Player player = localPlayer();
        LGGEntity server = serverGolem(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get(), Registration.LGG_AI_CHIP_FOLLOWER.get(),
                null, null, Registration.LGG_GEM_REGEN.get(), Registration.LGG_GEM_STRENGTH.get(), Registration.LGG_UPGRADE_DIAMOND.get(),
                Registration.LGG_SWORD_DIAMOND.get());
        world.tick(1); // publishes damage and knockback
        server.setOwnerUUID(player.m_20148_());
        // 1500 ticks at 20 ticks per second are 75 seconds, which the tooltip shows as 1:15.
        server.setSelfRepairCooldown(1500);
        server.m_21153_(75);
        LGGEntity golem = clientCopy(server);

        LGGScreen screen = open(golem);
        render(screen, 116, 84);
        assertEquals(List.of("37.5/150", "37.5/150", "25/10", "25/10", "24.7/5.2", "24.7/5.2", "Golem", "container.inventory"),
                font.drawn.stream().map(Font.Drawn::text).toList());
        // Stat values are right-aligned: the first one starts at 154 minus its own width.
        assertEquals(154 - font.m_92724_(Component.m_237115_("37.5/150").m_7532_()), font.drawn.get(0).x());
        // Each stat string is drawn twice, and both copies carry the same colour.
        assertEquals(List.of(15744090, 15744090, 6612720, 6612720, 15761930, 15761930),
                font.drawn.subList(0, 6).stream().map(Font.Drawn::color).toList());
        // Panel, death process and weapon sprites, then the stat icons and the gems right to left.
        assertEquals(List.of("lgg_inventory.png 100,58 0,0 176x184", "lgg_inventory.png 108,76 16,184 16x16",
                "lgg_inventory.png 180,130 16,184 16x16", "icons.png 255,89 16,0 12x12", "icons.png 255,89 52,0 12x12",
                "icons.png 255,102 43,9 12x12", "strength.png 255,115 0,0 12x12", "regeneration.png 254,72 0,0 14x14",
                "strength.png 240,72 0,0 14x14"), screen.blits.stream().map(b -> b.texture().m_135815_().replaceAll(".*/", "")
                + " " + b.x() + "," + b.y() + " " + (int) b.u() + "," + (int) b.v() + " " + b.width() + "x" + b.height()).toList());
        // The figure is drawn at (152, 136); its fifth value, 55 - 84 + 58 = 29, follows the mouse
        // y of 84 and the panel top of 58.
        assertEquals(new InventoryScreen.EntityDraw(152, 136, 19, 36, 55 - 84 + 58, golem), InventoryScreen.ENTITY_DRAWS.get(0));
        BlockPos pos = server.getTeleportPos();
        // The mouse at (116, 84) is inside the 16 by 16 death-process sprite at (108, 76), so it
        // shows the teleport position and the remaining cooldown.
        assertEquals(List.of("minecraft.overworld: X:" + pos.m_123341_() + " Y:" + pos.m_123342_() + " Z:" + pos.m_123343_() + "@48",
                "Cooldown: 1:15@66"), tooltips(screen));
        // While the screen is open the golem hides its name and holds its shoulder weapon still;
        // both return after m_7379_.
        assertFalse(golem.shouldDisplayName());
        assertFalse(golem.shouldAnimateShoulderWeapon());

        // Below the death-process sprite the owner tooltip appears, which needs the follower chip
        // placed in slot 1 above.
        render(screen, 116, 100);
        assertEquals(List.of("Current Owner: Steve@82"), tooltips(screen));

        screen.m_7379_();
        assertTrue(golem.shouldDisplayName());
        assertTrue(golem.shouldAnimateShoulderWeapon());
    }

    @Test
    void statTooltipsUseStrictRowsAndNeedNoGolem() {
        LGGScreen screen = open(null);
        // Rows are strict: y 89 and 102 show nothing, 90 to 101 give HP and 103 gives armor, while
        // x 255 and 264 lie outside the hover column.
        int[][] hovers = {{260, 89}, {260, 90}, {260, 101}, {260, 102}, {260, 103}, {260, 127}, {255, 95}, {264, 95}};
        List<String> shown = new ArrayList<>();
        for (int[] hover : hovers) {
            render(screen, hover[0], hover[1]);
            shown.add(screen.tooltips.isEmpty() ? "-" : screen.tooltips.get(0).text().getString());
        }
        assertEquals(List.of("-", "HP/MAX HP", "HP/MAX HP", "-", "ARMOR/ARMOR TOUGHNESS", "DAMAGE/KNOCKBACK", "-", "-"), shown);
        // Without a golem only the panel and the labels are drawn.
        assertEquals(List.of("Golem", "container.inventory"), font.drawn.stream().map(Font.Drawn::text).toList());
        assertEquals(1, screen.blits.size());
        assertTrue(InventoryScreen.ENTITY_DRAWS.isEmpty());
    }

    @Test
    void gemIconsAndSlotSpritesFollowTheirSlots() {
        // The minigun sits in slot 2 and speed gems in slots 4 and 5.
        LGGEntity golem = clientGolem(null, null, Registration.LGG_MINIGUN.get(), null, Registration.LGG_GEM_SPEED.get(),
                Registration.LGG_GEM_SPEED.get());
        LGGScreen screen = open(golem);
        render(screen, 0, 0);
        // Speed counts per slot from x 153; the heavy minigun marks the other weapon slot as taken.
        assertEquals(List.of("speed.png 253", "speed.png 239"), blitsAt(screen, 72));
        // Two sprites at x 108 below the death-process slot, with u 16 at y 112 and u 0 at y 130.
        assertEquals(List.of(16F, 0F), screen.blits.stream().filter(b -> b.x() == 108 && b.y() > 76).map(Screen.Blit::u).toList());
        assertEquals(List.of(112, 130), screen.blits.stream().filter(b -> b.x() == 108 && b.y() > 76).map(Screen.Blit::y).toList());

        golem = clientGolem(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get(), null, null, null, Registration.LGG_GEM_SWIM_SPEED.get(),
                Registration.LGG_GEM_SWIM_SPEED.get());
        screen = open(golem);
        render(screen, 116, 84);
        // Two swim speed gems give a single conduit_power icon, whereas two speed gems gave one
        // icon each.
        assertEquals(List.of("conduit_power.png 254"), blitsAt(screen, 72));
        // The plain self-repair process shows no teleport line, and with no cooldown set it reads
        // Not on Cooldown.
        assertEquals(List.of("Not on Cooldown@66"), tooltips(screen));
        // No owner tooltip without the follower chip.
        render(screen, 116, 100);
        assertTrue(screen.tooltips.isEmpty());
    }

    @Test
    void golemOnTheClientLoopsItsSoundsByItsFlagsUntilRemoved() {
        SoundManager sounds = client.m_91106_();
        int before = sounds.queued.size();
        LGGEntity golem = clientGolem();
        // The three loops are queued when the golem joins the client level; copying the range
        // keeps them fixed while the manager's list grows.
        List<SoundInstance> loops = List.copyOf(sounds.queued.subList(before, sounds.queued.size()));
        assertEquals(3, loops.size());
        assertInstanceOf(FlameSound.class, loops.get(0));
        assertInstanceOf(MinigunSpinSound.class, loops.get(1));
        assertInstanceOf(MinigunShotSound.class, loops.get(2));
        assertTrue(sounds.playing.containsAll(loops));

        // Each data flag sets one loop's volume on the next client tick: the fire flag gives the
        // flame loop 6, and the minigun flags give spin 1 and shot 6.
        golem.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, true);
        client.tick();
        assertEquals(List.of(6F, 0F, 0F), volumes(loops));
        golem.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, false);
        golem.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, true);
        golem.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, true);
        client.tick();
        assertEquals(List.of(0F, 1F, 6F), volumes(loops));

        // Discarding the golem stops all three loops on the next tick, and none stays playing.
        golem.m_146870_();
        client.tick();
        assertTrue(sounds.stopped.containsAll(loops));
        assertTrue(loops.stream().noneMatch(sounds.playing::contains));
    }

    private static List<Float> volumes(List<SoundInstance> sounds) {
        return sounds.stream().map(s -> ((AbstractSoundInstance) s).volume()).toList();
    }

    @Test
    void onlyAudibleClientGolemsStartLoops() {
        SoundManager sounds = client.m_91106_();
        int before = sounds.queued.size();
        // A server-side golem queues no client sounds.
        world.golem(0, 64, 0);
        assertEquals(before, sounds.queued.size());

        LGGEntity silent = new LGGEntity(Registration.LGG_ENTITY.get(), client.f_91073_);
        // A silent golem still queues its three loops, but none of them starts playing.
        silent.m_20225_(true);
        client.f_91073_.m_7967_(silent);
        added.add(silent);
        assertEquals(before + 3, sounds.queued.size());
        assertTrue(sounds.queued.subList(before, before + 3).stream().noneMatch(sounds.playing::contains));
    }

    @Test
    void shadersReachOneRenderTypePerTextureAndReloadsReachExistingOnes() {
        // Exactly two shaders are registered, laser first, each with its own vertex format.
        List<ShaderInstance> shaders = List.copyOf(Launcher.shaders.shaders.keySet());
        assertEquals(List.of("lategamegolems:rendertype_laser", "lategamegolems:rendertype_flamer"),
                shaders.stream().map(s -> s.name.toString()).toList());
        assertSame(DefaultVertexFormat.f_85818_, shaders.get(0).format);
        assertSame(DefaultVertexFormat.f_85812_, shaders.get(1).format);

        ResourceLocation beam = new ResourceLocation("lategamegolems", "textures/entity/laser_beam.png");
        RenderType laser = LaserBeamRenderType.rendertypeLaser(beam);
        RenderType flamer = LaserBeamRenderType.rendertypeFlamer(beam);
        assertEquals(beam, laser.texture());
        assertSame(shaders.get(0), laser.shader());
        assertSame(shaders.get(1), flamer.shader());

        // A reload hands the existing render type the new shader.
        RegisterShadersEvent reload = new RegisterShadersEvent(Launcher.shaders.getResourceProvider());
        try {
            FMLJavaModLoadingContext.get().getModEventBus().post(reload);
            // The first shader of the reload is taken as the new laser shader, matching the
            // registration order asserted above.
            ShaderInstance reloaded = reload.shaders.keySet().iterator().next();
            assertNotSame(shaders.get(0), reloaded);
            assertSame(reloaded, laser.shader());
        } finally {
            // Whatever the outcome, each original shader goes back through its setter, so later
            // tests see the shaders as first registered.
            Launcher.shaders.shaders.forEach((shader, setter) -> setter.accept(shader));
        }
    }

    @Test
    void clientDeathMessageOnlyWhenEnabledNamesDeactivationAndHonoursTheGameRule() {
        Player player = localPlayer();
        GameRules rules = client.f_91073_.m_46469_();
        // Before the config flag is set, this death tells the player nothing.
        clientGolem().m_6667_(DamageSource.f_19306_);
        assertTrue(player.messages.isEmpty());
        try {
            LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(true);
            clientGolem().m_6667_(DamageSource.f_19306_);
            // The deactivate process with a custom name gives "Goliath Is Deactivated!", while the
            // explode process falls back to the generic message.
            LGGEntity named = clientGolem(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get());
            named.m_6593_(Component.m_237115_("Goliath"));
            named.m_6667_(DamageSource.f_19306_);
            clientGolem(Registration.LGG_DEATH_PROCESS_EXPLODE.get()).m_6667_(DamageSource.f_19306_);
            assertEquals(3, player.messages.size());
            // The client takes no damage itself, so its combat tracker names no kind of damage.
            assertEquals("death.attack.generic", player.messages.get(0).getString());
            assertEquals("Goliath Is Deactivated!", player.messages.get(1).getString());
            assertEquals("death.attack.generic", player.messages.get(2).getString());
            // A server-side death and a client with death messages ruled off tell nobody.
            world.golem(0, 64, 0).m_6469_(new DamageSource("lava"), 1000);
            rules.set(GameRules.f_46142_, false);
            clientGolem().m_6667_(DamageSource.f_19306_);
            assertEquals(3, player.messages.size());
        } finally {
            // The config flag and the game rule are shared by all tests, so both are reset even if
            // an assertion fails.
            LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(false);
            rules.set(GameRules.f_46142_, true);
        }
    }
}
