/*
 * Entry point that wires up the mod at load time. It registers the common config file, the
 * client-bound sync payload and the /bloodmoon command. Payload registration listens on the mod
 * event bus, while command registration listens on the main NeoForge game bus.
 */
package com.example.bloodmoon;

import com.example.bloodmoon.network.BloodmoonSyncPacket;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

@Mod(BloodmoonMod.MODID)
public class BloodmoonMod {
  public static final String MODID = "bloodmoon";
  private static final Logger LOGGER = LogUtils.getLogger();

  public BloodmoonMod(IEventBus modEventBus, ModContainer modContainer) {
    // Binds Config.SPEC to the bloodmoon-common.toml file, so the values in Config.COMMON are read
    // from it.
    modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC, "bloodmoon-common.toml");
    modEventBus.addListener(this::registerPayloads);
    NeoForge.EVENT_BUS.addListener(this::registerCommands);
    LOGGER.info("Bloodmoon mod initialized");
  }

  @SubscribeEvent
  public void registerPayloads(RegisterPayloadHandlersEvent event) {
    PayloadRegistrar registrar = event.registrar(MODID);
    // playToClient means the server sends this payload and the client handles it through
    // BloodmoonSyncPacket.handle, decoding it with the given stream codec.
    registrar.playToClient(
        BloodmoonSyncPacket.TYPE,
        BloodmoonSyncPacket.STREAM_CODEC,
        BloodmoonSyncPacket::handle);
  }

  private void registerCommands(RegisterCommandsEvent event) {
    BloodmoonCommands.register(event.getDispatcher());
  }
}
