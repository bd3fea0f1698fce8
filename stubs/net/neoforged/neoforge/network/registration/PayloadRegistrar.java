// Stand-in for NeoForge's PayloadRegistrar: how the local client receives each payload.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
  public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();

  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
      StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    TO_CLIENT.put(type, payload -> {
      FriendlyByteBuf buffer = new FriendlyByteBuf();
      codec.encoder().accept((T) payload, buffer);
      // enqueueWork runs tasks at once on the caller's thread; NeoForge queues them for the main
      // thread.
      handler.accept(codec.decoder().apply(buffer), Runnable::run);
    });
    return this;
  }
}
