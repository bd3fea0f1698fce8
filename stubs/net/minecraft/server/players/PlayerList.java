// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends ArrayList<ServerPlayer> {
  public List<ServerPlayer> getPlayers() { return this; }
  /**
   * Unlike Minecraft's, this does not also log the message to the server console.
   */
  public void broadcastSystemMessage(Component message, boolean overlay) { forEach(player -> player.displayClientMessage(message, overlay)); }
}
