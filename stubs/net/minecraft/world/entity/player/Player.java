// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Player {
  public final String name;
  private final Level level;

  public Player(String name, Level level) {
    this.name = name;
    this.level = level;
  }

  public Level level() { return level; }
  /**
   * Prints to standard output, while Minecraft's sends nothing from Player itself.
   */
  public void displayClientMessage(Component message, boolean overlay) { System.out.println("[" + name + (overlay ? " action bar] " : " chat] ") + message.text()); }
  public enum BedSleepingProblem { OTHER_PROBLEM }
}
