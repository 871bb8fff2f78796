// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new HashMap<>();
    public void add(ServerPlayer player) { players.put(player.m_20148_(), player); }
    public ServerPlayer m_11259_(UUID uuid) { return players.get(uuid); }
}
