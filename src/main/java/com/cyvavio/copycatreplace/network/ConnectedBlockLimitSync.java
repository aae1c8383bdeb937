/*
 * Server-to-client payload that carries the configured bulk limit as one var-int. The server sends
 * it to a player on login and to every online player through sendToAll. The client handler passes
 * it to ConnectedBulkIndicator, which uses it for its preview cap and HUD text.
 */
package com.cyvavio.copycatreplace.network;

import com.cyvavio.copycatreplace.client.ConnectedBulkIndicator;
import com.cyvavio.copycatreplace.config.CopycatReplaceConfig;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ConnectedBlockLimitSync(int maximum) implements CustomPacketPayload {
    public static final Type<ConnectedBlockLimitSync> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("copycat_replace", "connected_block_limit"));

    public static final StreamCodec<ByteBuf, ConnectedBlockLimitSync> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(ConnectedBlockLimitSync::new, ConnectedBlockLimitSync::maximum);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void sendToAll(MinecraftServer server) {
        server.getPlayerList().getPlayers().forEach(ConnectedBlockLimitSync::send);
    }

    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) send(player);
    }

    private static void send(ServerPlayer player) {
        // The limit is read from the config at send time, so a later send carries the current
        // value.
        PacketDistributor.sendToPlayer(player, new ConnectedBlockLimitSync(CopycatReplaceConfig.MAX_CONNECTED_BLOCKS.get()));
    }

    public static void handle(ConnectedBlockLimitSync payload, IPayloadContext context) {
        // enqueueWork runs the update on the client main thread, where the indicator's static
        // fields are read and drawn.
        context.enqueueWork(() -> ConnectedBulkIndicator.setServerMaximum(payload.maximum()));
    }
}
