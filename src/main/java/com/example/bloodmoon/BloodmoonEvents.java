/*
 * Drives the natural bloodmoon cycle and blocks sleeping while one is active. Each server tick
 * reads the overworld clock. In daytime any active bloodmoon is cleared and synced off. At the
 * first night tick a single random roll against the configured chance may start one. The static
 * lastNightChecked flag links ticks so the roll happens once per night; it is not saved, so after
 * a restart mid-night the roll happens again unless a bloodmoon is already active.
 */
package com.example.bloodmoon;

import com.example.bloodmoon.network.BloodmoonSyncPacket;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = BloodmoonMod.MODID)
public class BloodmoonEvents {

  private static final Random RANDOM = new Random();
  private static boolean lastNightChecked = false;

  @SubscribeEvent
  public static void onServerTick(ServerTickEvent.Pre event) {
    ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
    if (overworld == null)
      return;

    // Taking the value modulo 24000 gives the time within the current day; for example, day time
    // 36500 becomes 12500, which counts as night.
    long dayTime = overworld.getDayTime() % 24000;
    BloodmoonSavedData data = BloodmoonSavedData.get(overworld);

    // Night covers ticks 12000 through 22999 of each day.
    boolean isNight = dayTime >= 12000 && dayTime < 23000;

    if (!isNight) {
      if (data.isBloodmoonActive()) {
        data.setBloodmoonActive(false);
        BloodmoonSyncPacket packet = new BloodmoonSyncPacket(false);
        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
          PacketDistributor.sendToPlayer(player, packet);
        }
      }
      // Clearing this during the day arms the roll for the next night.
      lastNightChecked = false;
      return;
    }

    // Check if we just started night
    if (!lastNightChecked && !data.isBloodmoonActive()) {
      double chance = Config.COMMON.bloodMoonChance.get();
      if (RANDOM.nextDouble() < chance) {
        data.setBloodmoonActive(true);
        BloodmoonSyncPacket packet = new BloodmoonSyncPacket(true);
        // The start packet and message go only to players in the overworld, while the daytime end
        // packet reaches every player on the server.
        for (ServerPlayer player : overworld.players()) {
          PacketDistributor.sendToPlayer(player, packet);
        }
        overworld.players().forEach(p -> p
            .displayClientMessage(Component.literal("§cThe Bloodmoon is rising..."), false));
      }
      // Set whether or not the roll succeeded, so a failed roll is not retried later the same
      // night.
      lastNightChecked = true;
    }
  }

  @SubscribeEvent
  public static void onPlayerSleep(CanPlayerSleepEvent event) {
    Player player = event.getEntity();
    // The cast to ServerLevel below only holds on the server side.
    if (player.level().isClientSide())
      return;

    if (!Config.COMMON.preventSleep.get())
      return;

    BloodmoonSavedData data = BloodmoonSavedData.get((ServerLevel) player.level());
    if (data.isBloodmoonActive()) {
      // Setting a problem denies the sleep attempt; the true argument shows the message on the
      // action bar instead of in chat.
      event.setProblem(Player.BedSleepingProblem.OTHER_PROBLEM);
      player.displayClientMessage(Component.literal("§cYou don't feel tired enough to sleep..."), true);
    }
  }
}
