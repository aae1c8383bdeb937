// Stand-in.
package net.neoforged.neoforge.network.event;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    /**
     * The version argument is ignored here, whereas NeoForge checks it against the connected
     * side's version.
     */
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }

    public static class PayloadRegistrar {
        public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> DELIVERIES = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
            DELIVERIES.put(type, (payload, receiver) -> {
                RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
                codec.encode(buffer, (T) payload);
                handler.accept(codec.decode(buffer), () -> receiver);
            });
            return this;
        }

        public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
            // Registered the same way as playToServer, so direction goes unchecked, unlike
            // NeoForge.
            return playToServer(type, codec, handler);
        }
    }
}
