// Stand-in for the host's class net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    private static int containerCounter;

    /** Asks the provider for its menu and makes it the player's open menu. Nothing is sent. */
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        // Shared by all players; Forge counts per player.
        containerCounter = containerCounter % 100 + 1;
        player.f_36096_ = provider.m_7208_(containerCounter, player.m_150109_(), player);
    }

    /** No networking: there is no spawn packet. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return null;
    }
}
