// Stand-in for the host's class net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private ResourceKey<Level> respawnDimension;
    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.respawnDimension = level.m_46472_();
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }

    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    /**
     * Ignores angle, forced and message; the host keeps angle and forced and can send the player a
     * message.
     */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
    }
}
