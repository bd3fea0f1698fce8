// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerTickEvent {
  public static class Pre extends Event {
    private final MinecraftServer server;

    public Pre(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
  }
}
