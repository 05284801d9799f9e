// Stand-in for the host's class net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ServerLevel extends Level {
    // Held by ForgeChunkManager.forceChunk.
    public final Set<ForgeChunkManager.Ticket> forcedChunks = new HashSet<>();
    // Every forceChunk call on this level, in order.
    public final List<ForgeChunkManager.Change> forceChanges = new ArrayList<>();

    // A server-side level; the server holds it under its dimension.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        server.levels.put(dimension, this);
    }

    // Sent to the clients in the host; there are none here.
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double xd, double yd, double zd,
            double speed) {
        return 0;
    }
}
