// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel implements Level {
  public long dayTime;
  private final MinecraftServer server;
  private final DimensionDataStorage dataStorage;

  public ServerLevel(MinecraftServer server, Path dataFolder) {
    this.server = server;
    dataStorage = new DimensionDataStorage(dataFolder);
  }

  public boolean isClientSide() { return false; }
  public MinecraftServer getServer() { return server; }
  public long getDayTime() { return dayTime; }
  public DimensionDataStorage getDataStorage() { return dataStorage; }
  /**
   * Returns all server players, whatever their level; Minecraft lists only this level's players.
   */
  public List<ServerPlayer> players() { return server.playerList; }
}
