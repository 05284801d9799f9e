package quaroren.lategamegolems;

import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.setup.ClientSetup;
import quaroren.lategamegolems.setup.ModSetup;
import quaroren.lategamegolems.setup.Registration;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point of the mod. Forge constructs it once, when the mod event bus already exists.
 */
@Mod("lategamegolems")
public class LateGameGolems {
    public static final Logger LOGGER = LoggerFactory.getLogger(LateGameGolems.class);

    /**
     * Runs during mod construction, before Forge fires any registry or config loading event, so
     * everything wired here is in place when those events arrive.
     */
    public LateGameGolems() {
        // The client and common options live in two separate specs. Both are registered before
        // anything reads them, since LGGEntity asks the common one whether golems may be angry.
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        ForgeConfigSpec.Builder commonBuilder = new ForgeConfigSpec.Builder();
        LGGEntityConfig.registerClientConfig(clientBuilder);
        LGGEntityConfig.registerCommonConfig(commonBuilder);
        // Each spec is registered under its own side's type, so the client options never go into
        // the common file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, clientBuilder.build());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, commonBuilder.build());

        // Subscribes the deferred registers while the mod is being constructed.
        Registration.init();
        ModSetup.setup();

        // ClientSetup.init has no @SubscribeEvent, so it is added by hand, and only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // addListener infers the event type from the parameter of ClientSetup.init.
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientSetup::init);
        }
    }
}
