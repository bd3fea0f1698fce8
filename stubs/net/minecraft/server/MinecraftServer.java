// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
  public final PlayerList playerList = new PlayerList();
  public ServerLevel overworld;

  /**
   * Only the overworld resolves; Minecraft returns each loaded level, the nether too.
   */
  public ServerLevel getLevel(String dimension) { return Level.OVERWORLD.equals(dimension) ? overworld : null; }
  public PlayerList getPlayerList() { return playerList; }
}
