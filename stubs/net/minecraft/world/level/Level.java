// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

public interface Level {
  String OVERWORLD = "minecraft:overworld";

  boolean isClientSide();
}
