// Stand-in for Minecraft's NaturalSpawner.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;

public class NaturalSpawner {
  public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState spawnState,
      boolean spawnFriendlies, boolean spawnEnemies, boolean spawnAmbient, int mobsPerChunk) {
    // Spawns nothing and only counts enemies; Minecraft places actual mobs.
    if (spawnEnemies)
      spawnState.monsters += mobsPerChunk;
  }

  public static class SpawnState { public int monsters; }
}
