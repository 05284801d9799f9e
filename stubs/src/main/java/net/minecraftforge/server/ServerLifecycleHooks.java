// Stand-in for the host's class net.minecraftforge.server.ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    // The server being started becomes the running one.
    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }
}
