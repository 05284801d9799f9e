/*
 * Loads the mod once for the whole class through Launcher.load on the client side, then inspects
 * what the load left behind: registries, the creative tab, the attribute table, the renderer map
 * and the menu screen factories. ownIds counts the registry keys in the mod's namespace, so each
 * kind of object is checked by count rather than listed.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.renderer.BulletRenderer;
import quaroren.lategamegolems.entities.renderer.FlameRenderer;
import quaroren.lategamegolems.entities.renderer.LGGDeactiveRenderer;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.items.renderers.TeleportPearlRenderer;
import quaroren.lategamegolems.screen.LGGScreen;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** The mod loaded through the stand-in's launcher, on the client side (which also runs the server). */
class LoadTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once before both tests, which only read the state this load leaves in Launcher and
        // the registries.
        Launcher.load(Dist.CLIENT);
    }

    static long ownIds(IForgeRegistry<?> registry) {
        // Compares the id's first part to the mod name with equals, so ids from minecraft or any
        // other namespace are not counted.
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("lategamegolems")).count();
    }

    @Test
    void registersEverythingWithTabAndAttributes() {
        assertEquals(44, ownIds(ForgeRegistries.ITEMS));
        assertEquals(5, ownIds(ForgeRegistries.ENTITY_TYPES));
        assertEquals(22, ownIds(ForgeRegistries.SOUND_EVENTS));
        assertEquals(1, ownIds(ForgeRegistries.BLOCKS));
        assertEquals(1, ownIds(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(1, ownIds(ForgeRegistries.MENU_TYPES));

        CreativeModeTab tab = Launcher.tabs.get(new ResourceLocation("lategamegolems", "main_tab"));
        List<ItemStack> items = tab.getItems();
        // 41 of the 44 registered items are in the tab, so three items are left out of it.
        assertEquals(41, items.size());
        assertEquals(Registration.LGG_ENTITY_EGG.get(), items.get(0).m_41720_());
        assertEquals(Registration.LGG_FLAMER_MAGIC.get(), items.get(40).m_41720_());
        assertEquals(Registration.LGG_UPGRADE_PACKAGE.get(), tab.getIcon().m_41720_());
        // Only the teleporter stacks to 1; the items registered after it keep 64.
        assertEquals(List.of(1, 64, 64), Stream.of(Registration.LGG_TELEPORTER, Registration.LGG_ENDER_PEARL_PROJECTILE, Registration.LGG_UPGRADE_IRON)
                .map(item -> new ItemStack(item.get()).m_41741_()).toList());

        assertEquals(120.0, Launcher.ATTRIBUTES.get(Registration.LGG_ENTITY.get()).getBaseValues().get(Attributes.f_22276_));
        // This 15, times the diamond axe's 1.9, gives the 28.5 unupgraded value in EquipmentTest's
        // stats.
        assertEquals(15.0, Launcher.ATTRIBUTES.get(Registration.LGG_ENTITY.get()).getBaseValues().get(Attributes.f_22281_));
        // The deactivated golem's own supplier (follow range is no default attribute).
        assertEquals(16.0, Launcher.ATTRIBUTES.get(Registration.LGG_ENTITY_DEACTIVE.get()).getBaseValues().get(Attributes.f_22277_));
    }

    @Test
    @SuppressWarnings("unchecked")
    void clientHasRenderersAndScreen() {
        assertInstanceOf(LGGRenderer.class, Launcher.RENDERERS.get(Registration.LGG_ENTITY.get()));
        assertInstanceOf(LGGDeactiveRenderer.class, Launcher.RENDERERS.get(Registration.LGG_ENTITY_DEACTIVE.get()));
        assertInstanceOf(TeleportPearlRenderer.class, Launcher.RENDERERS.get(Registration.LGG_ENDER_PEARL_ENTITY.get()));
        assertInstanceOf(FlameRenderer.class, Launcher.RENDERERS.get(Registration.LGG_FLAME_ENTITY.get()));
        assertInstanceOf(BulletRenderer.class, Launcher.RENDERERS.get(Registration.LGG_BULLET_ENTITY.get()));

        // A player on the launched server's overworld supplies the inventory that both the menu
        // and the screen need.
        Inventory inventory = new ServerPlayer(Launcher.server.levels.get(Level.f_46428_)).m_150109_();
        // The cast is unchecked because SCREENS maps menu types to constructors of unknown type;
        // the method's annotation covers it.
        var screens = (MenuScreens.ScreenConstructor<quaroren.lategamegolems.screen.LGGContainer, ?>) MenuScreens.SCREENS.get(Registration.LGG_CONTAINER.get());
        // Creates a container with id 0 and builds a screen from it with an empty title, checking
        // that the registered factory gives an LGGScreen.
        assertInstanceOf(LGGScreen.class, screens.m_96214_(Registration.LGG_CONTAINER.get().create(0, inventory), inventory, Component.m_237115_("")));
    }
}
