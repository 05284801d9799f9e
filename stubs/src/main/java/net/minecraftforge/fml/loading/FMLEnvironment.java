// Stand-in for the host's class net.minecraftforge.fml.loading.FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side this JVM runs as; the launcher sets it before loading the mod. */
    public static Dist dist;
}
