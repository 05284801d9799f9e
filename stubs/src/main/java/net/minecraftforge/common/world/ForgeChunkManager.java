// Stand-in for the host's class net.minecraftforge.common.world.ForgeChunkManager.
package net.minecraftforge.common.world;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ForgeChunkManager {
    /**
     * Adds (add true) or removes the owner's ticket holding the chunk forced in the level; a
     * chunk is forced while any ticket holds it. Returns whether the tickets changed.
     */
    public static boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        Ticket ticket = new Ticket(modId, owner.m_20148_(), chunkX, chunkZ, ticking);
        level.forceChanges.add(new Change(ticket, add));
        return add ? level.forcedChunks.add(ticket) : level.forcedChunks.remove(ticket);
    }

    // One call, as the level records it.
    public record Change(Ticket ticket, boolean add) {
    }

    public record Ticket(String modId, UUID owner, int chunkX, int chunkZ, boolean ticking) {
    }
}
