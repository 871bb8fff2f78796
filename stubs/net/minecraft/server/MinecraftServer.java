// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public ServerAdvancementManager m_129889_() { return advancements; }
    public PlayerList m_6846_() { return playerList; }
}
