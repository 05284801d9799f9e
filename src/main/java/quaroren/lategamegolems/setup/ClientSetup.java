/*
 * Sets up the golem mod's client-only visuals: a menu screen for the golem container, a renderer
 * for each of five entity types, and two custom shaders. The annotation subscribes the static
 * @SubscribeEvent methods on the mod event bus for the client only. The shader callbacks hand each
 * loaded shader to LaserBeamRenderType, so its render types can use it.
 */
package quaroren.lategamegolems.setup;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import quaroren.lategamegolems.entities.renderer.BulletRenderer;
import quaroren.lategamegolems.entities.renderer.FlameRenderer;
import quaroren.lategamegolems.entities.renderer.LGGDeactiveRenderer;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.items.renderers.TeleportPearlRenderer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.screen.LGGScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class ClientSetup {

    /**
     * Pairs LGG_CONTAINER with a factory that builds an LGGScreen from the container, the player
     * inventory and the title. enqueueWork runs this on the main thread after the parallel setup
     * phase, because MenuScreens holds shared game state.
     */
    public static void init(final FMLClientSetupEvent event) {
        event.enqueueWork(() ->
                MenuScreens.m_96206_(Registration.LGG_CONTAINER.get(), (LGGContainer gui, Inventory inv, Component text) -> new LGGScreen(gui, inv, text))
        );
    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type is paired with a renderer constructor that the game calls later with a
        // render context; a type left out here has no renderer on the client.
        event.registerEntityRenderer(Registration.LGG_ENTITY.get(), LGGRenderer::new);
        event.registerEntityRenderer(Registration.LGG_ENDER_PEARL_ENTITY.get(), TeleportPearlRenderer::new);
        event.registerEntityRenderer(Registration.LGG_ENTITY_DEACTIVE.get(), LGGDeactiveRenderer::new);
        event.registerEntityRenderer(Registration.LGG_FLAME_ENTITY.get(), FlameRenderer::new);
        event.registerEntityRenderer(Registration.LGG_BULLET_ENTITY.get(), BulletRenderer::new);
    }

    @SubscribeEvent
    public static void registerRendererTypes(RegisterShadersEvent event) throws IOException {

        // Each shader is loaded by name from the lategamegolems namespace, and each uses its own
        // vertex format; a missing or broken shader file surfaces as the declared IOException.
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                new ResourceLocation("lategamegolems", "rendertype_laser"), DefaultVertexFormat.f_85818_),
                LaserBeamRenderType::setLaserShader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                new ResourceLocation("lategamegolems", "rendertype_flamer"), DefaultVertexFormat.f_85812_),
                LaserBeamRenderType::setFlamerShader);
    }
}
