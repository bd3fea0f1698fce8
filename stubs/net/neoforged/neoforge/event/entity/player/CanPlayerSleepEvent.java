// Stand-in for NeoForge's CanPlayerSleepEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class CanPlayerSleepEvent extends Event {
  /**
   * Starts null here; NeoForge starts from vanilla's own sleep check.
   */
  public Player.BedSleepingProblem problem;
  private final ServerPlayer player;

  public CanPlayerSleepEvent(ServerPlayer player) { this.player = player; }
  public ServerPlayer getEntity() { return player; }
  public void setProblem(Player.BedSleepingProblem problem) { this.problem = problem; }
}
