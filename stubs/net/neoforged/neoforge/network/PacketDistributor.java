// Stand-in.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Delivers in-process at once; NeoForge sends it over the network.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.DELIVERIES.get(payload.type()).accept(payload, Minecraft.getInstance().player); }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (Minecraft.getInstance().player == player) PayloadRegistrar.DELIVERIES.get(payload.type()).accept(payload, player);
    }
}
