// Stand-in for the host's class net.minecraftforge.fml.ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    // Nothing reads the registered configs back; each value is read through its handle.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }
}
