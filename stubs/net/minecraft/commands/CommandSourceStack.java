// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel level, int permissionLevel) {
  public ServerLevel getLevel() { return level; }
  public boolean hasPermission(int level) { return permissionLevel >= level; }
  /**
   * allowLogging is ignored; Minecraft also broadcasts to operators when it is true.
   */
  public void sendSuccess(Supplier<Component> message, boolean allowLogging) { System.out.println(message.get().text()); }
  public void sendFailure(Component message) { System.out.println(message.text()); }
}
