/*
 * Carries one flag from server to client telling whether a blood moon is active. The codec writes
 * it as a single boolean and reads it back through the private constructor, and handle then copies
 * it into the client-side state.
 */
package com.example.bloodmoon.network;

import com.example.bloodmoon.BloodmoonClientState;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BloodmoonSyncPacket(boolean active) implements CustomPacketPayload {

    /**
     * The payload id is bloodmoon:bloodmoon_sync, and both sides must use the same id for it to
     * decode.
     */
    public static final CustomPacketPayload.Type<BloodmoonSyncPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("bloodmoon", "bloodmoon_sync"));

    public static final StreamCodec<FriendlyByteBuf, BloodmoonSyncPacket> STREAM_CODEC =
            StreamCodec.ofMember(BloodmoonSyncPacket::write, BloodmoonSyncPacket::new);

    private BloodmoonSyncPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    private void write(FriendlyByteBuf buf) {
        buf.writeBoolean(this.active);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(BloodmoonSyncPacket packet, IPayloadContext context) {
        // Defers the state change to the context's work queue, so it is applied when that queued
        // task runs, not inline.
        context.enqueueWork(() -> BloodmoonClientState.setActive(packet.active));
    }
}
