// Stand-in for the host's class net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    // The players on the server; joining adds to this list.
    public List<ServerPlayer> m_11314_() {
        return players;
    }
}
