/*
 * Carries the Connected Action key state and the chosen selection mode to the server. The codec
 * writes the boolean first and then the mode's ordinal as a VarInt, and reading reverses this
 * through SelectionMode.fromId. handle applies the decoded values to BulkReplaceMode on the game
 * thread.
 */
package com.cyvavio.copycatreplace.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Tells the server whether the Connected Action key is held and which
 * selection mode is chosen.
 */
public record BulkReplaceKeyStatePayload(boolean down, SelectionMode mode) implements CustomPacketPayload {
    /**
     * A payload built with only the key flag always carries CONNECTED as its mode.
     */
    public BulkReplaceKeyStatePayload(boolean down) {
        this(down, SelectionMode.CONNECTED);
    }

    public static final Type<BulkReplaceKeyStatePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("copycat_replace", "bulk_replace_key_state"));

    public static final StreamCodec<RegistryFriendlyByteBuf, BulkReplaceKeyStatePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, BulkReplaceKeyStatePayload::down,
                    ByteBufCodecs.VAR_INT.map(SelectionMode::fromId, Enum::ordinal),
                    BulkReplaceKeyStatePayload::mode,
                    BulkReplaceKeyStatePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(BulkReplaceKeyStatePayload payload, IPayloadContext context) {
        // enqueueWork runs the update on the main game thread instead of the network thread that
        // received the packet.
        context.enqueueWork(() -> BulkReplaceMode.setState(context.player(), payload.down(), payload.mode()));
    }
}
