/*
 * Registers an operator-only /bloodmoon command with two subcommands that force the overworld's
 * bloodmoon flag on or off. Each handler reads the persisted flag from the overworld's saved data
 * and refuses if the flag already has the requested value. Otherwise it writes the flag, sends a
 * sync packet to every online player and broadcasts a chat message. The flag lives in the
 * overworld whatever dimension the command source is in.
 */
package com.example.bloodmoon;

import com.example.bloodmoon.network.BloodmoonSyncPacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class BloodmoonCommands {

  public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    dispatcher.register(
        Commands.literal("bloodmoon")
            .requires(source -> source.hasPermission(2))
            .then(
                Commands.literal("forceStartBloodMoon")
                    .executes(BloodmoonCommands::forceStart))
            .then(
                Commands.literal("forceEndBloodMoon")
                    .executes(BloodmoonCommands::forceEnd)));
  }

  private static int forceStart(CommandContext<CommandSourceStack> ctx) {
    CommandSourceStack source = ctx.getSource();
    // The overworld is fetched through the server so the command acts on the same saved data as
    // the tick handler, even when run from another dimension.
    ServerLevel level = source.getLevel().getServer().getLevel(Level.OVERWORLD);

    BloodmoonSavedData data = BloodmoonSavedData.get(level);

    if (data.isBloodmoonActive()) {
      source.sendFailure(Component.literal("Bloodmoon is already active!"));
      // Returning 0 tells Brigadier the command failed; the 1 below reports one success.
      return 0;
    }

    data.setBloodmoonActive(true);

    BloodmoonSyncPacket packet = new BloodmoonSyncPacket(true);
    // Every player on the server gets the packet, not only those in the overworld, so each client
    // flag matches the saved state.
    for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
      PacketDistributor.sendToPlayer(player, packet);
    }

    level.getServer().getPlayerList().broadcastSystemMessage(
        Component.literal("§cA Bloodmoon has been forced to rise!"), false);
    // Passing true also echoes the feedback to other operators.
    source.sendSuccess(() -> Component.literal("Bloodmoon forced to start"), true);
    return 1;
  }

  private static int forceEnd(CommandContext<CommandSourceStack> ctx) {
    CommandSourceStack source = ctx.getSource();
    ServerLevel level = source.getLevel().getServer().getLevel(Level.OVERWORLD);

    BloodmoonSavedData data = BloodmoonSavedData.get(level);

    if (!data.isBloodmoonActive()) {
      source.sendFailure(Component.literal("Bloodmoon is not active!"));
      return 0;
    }

    data.setBloodmoonActive(false);

    BloodmoonSyncPacket packet = new BloodmoonSyncPacket(false);
    for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
      PacketDistributor.sendToPlayer(player, packet);
    }

    level.getServer().getPlayerList().broadcastSystemMessage(
        Component.literal("§eThe Bloodmoon has been forced to end."), false);
    source.sendSuccess(() -> Component.literal("Bloodmoon forced to end"), true);
    return 1;
  }
}
