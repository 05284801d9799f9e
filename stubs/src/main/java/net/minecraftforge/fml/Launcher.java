// Stand-in for the host's launcher and mod loader: loads the mod as Forge does, then starts a server.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Side argument {@code server}, {@code client} or {@code data <out dir>}. The mod is loaded once per
 * JVM; the client also runs the server, as in single-player.
 */
public class Launcher {
    // Registries in the order their events fire: blocks before items and block entities.
    static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
            ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.SOUND_EVENTS);

    public static Object mod;
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static Map<ResourceLocation, CreativeModeTab> tabs;
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    public static RegisterShadersEvent shaders;
    public static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        String side = args.length > 0 ? args[0] : "server";
        if (side.equals("data")) {
            runData(Paths.get(args.length > 1 ? args[1] : "src/generated/resources"));
            return;
        }
        load(side.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        print();
    }

    /** Loads the mod on the given side (the first call decides) and starts its server. */
    public static synchronized void load(Dist dist) throws Exception {
        if (mod != null) {
            return;
        }
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        // Forge loads every @Mod class it finds, but this stub constructs only the first one
        // found.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class on the classpath"));
        mod = modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge also skips subscribers whose modid names another mod, but here modid is
            // ignored.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                subscriber.bus().bus().register(c);
            }
        }
        // Forge posts a RegisterEvent for every registry, but only these six get one here.
        for (IForgeRegistry<?> registry : REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        CreativeModeTabEvent.Register tabEvent = new CreativeModeTabEvent.Register();
        modBus.post(tabEvent);
        tabs = tabEvent.getTabs();
        server = new MinecraftServer();
        new ServerLevel(server, Level.f_46428_);
        // On a Forge client the server starts only when a world is opened, after client setup, but
        // here it starts first.
        ServerLifecycleHooks.handleServerAboutToStart(server);
        TagKey.loadTags(ForgeRegistries.ITEMS.getRegistryKey(), "items", ForgeRegistries.ITEMS::getValue);
        // No FMLCommonSetupEvent is posted, though Forge posts one on both sides before client
        // setup.
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.runEnqueuedWork();
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            Minecraft client = Minecraft.m_91087_();
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(client.m_91290_(), client.m_91291_());
            EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
            shaders = new RegisterShadersEvent(new net.minecraft.server.packs.resources.ResourceProvider() {});
            modBus.post(shaders);
            client.f_91073_ = new ClientLevel(Level.f_46428_);
        }
    }

    /** Loads the mod for data generation and runs the providers into the out dir. */
    public static void runData(Path out) throws Exception {
        // A Forge data run starts no server or level, but this one loads the client side in full,
        // server included.
        load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(out);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true));
        generator.run();
    }

    // The @Mod and @Mod.EventBusSubscriber classes in the class folders on the classpath.
    static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Only folders on the classpath are walked and jars are skipped, whereas Forge reads the
        // annotations of every mod file, jars included.
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) {
                continue;
            }
            Path root = Paths.get(url.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, loader);
                if (Modifier.isPublic(c.getModifiers()) && (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class))) {
                    classes.add(c);
                }
            }
        }
        return classes;
    }

    @SuppressWarnings("unchecked")
    static void print() {
        for (IForgeRegistry<?> registry : REGISTRIES) {
            System.out.println("Registry " + registry.getRegistryKey().m_135782_() + ": "
                    + registry.getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft")).toList());
        }
        tabs.forEach((id, tab) -> System.out.println("Creative tab " + id + " title " + tab.getTitle().getString() + " icon "
                + ForgeRegistries.ITEMS.getKey(tab.getIcon().m_41720_()) + " items "
                + tab.getItems().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList()));
        ATTRIBUTES.forEach((type, supplier) -> System.out.println("Attributes of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": "
                + supplier.getBaseValues().entrySet().stream().map(e -> e.getKey().getDescriptionId() + "=" + e.getValue()).toList()));
        RENDERERS.forEach((type, renderer) -> System.out.println("Renderer of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": "
                + renderer.getClass().getName()));
        Inventory inventory = new ServerPlayer(server.levels.get(Level.f_46428_)).m_150109_();
        MenuScreens.SCREENS.forEach((type, screen) -> System.out.println("Screen of " + ForgeRegistries.MENU_TYPES.getKey(type) + ": "
                + ((MenuScreens.ScreenConstructor<AbstractContainerMenu, ?>) screen).m_96214_(type.create(0, inventory), inventory, Component.m_237115_(""))
                .getClass().getName()));
        if (shaders != null) {
            shaders.shaders.forEach((shader, setter) -> System.out.println("Shader " + shader.name + " handed to " + setter));
        }
        System.out.println("Server started with levels " + server.levels.keySet());
    }
}
