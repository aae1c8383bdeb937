/*
 * Sets up the client side: key bindings and the ponder plugin, a login handshake answering the
 * server's version query, and a packet that sets the server's bulk limit. Per-connection state in
 * CopycatReplaceClientKeys and ConnectedBulkIndicator is cleared on disconnect. On block use and
 * at the end of every client tick, the current key state is read and sent through sync before the
 * indicator is ticked or an interaction is looked up. The HUD draws the indicator from that same
 * key state each frame.
 */
package com.cyvavio.copycatreplace.client;

import com.cyvavio.copycatreplace.interaction.CopycatInteraction;
import com.cyvavio.copycatreplace.network.ModNetworking;

import java.util.concurrent.CompletableFuture;

import net.createmod.ponder.foundation.PonderIndex;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class CopycatReplaceClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CopycatReplaceClientKeys.register();
        PonderIndex.addPlugin(new CopycatReplacePonder());
        // Answer the server's login query only when it carries the expected single version byte
        ClientLoginNetworking.registerGlobalReceiver(ModNetworking.LOGIN, (client, handler, buffer, listener) -> {
            if (buffer.readableBytes() != 1 || buffer.readUnsignedByte() != 1) {
                // A null reply declines the query, so a query of any other length or value gets no
                // version back.
                return CompletableFuture.completedFuture(null);
            }
            return CompletableFuture.completedFuture(ModNetworking.protocolVersion());
        });
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.BLOCK_LIMIT, (client, handler, buffer, sender) -> {
            // The limit is one unsigned short, so any packet not exactly two bytes long is
            // ignored.
            if (buffer.readableBytes() != 2) return;
            int maximum = buffer.readUnsignedShort();
            // Values outside 1 to 256 are dropped; a value of 300, for example, leaves the
            // previous maximum in place.
            if (maximum < 1 || maximum > 256) return;
            // The packet arrives off the main thread, so the update is handed to the client
            // thread.
            client.execute(() -> {
                // The limit is applied only if the handler from method_1562 is still the one that
                // received the packet, so a packet from a connection that has since been replaced
                // changes nothing.
                if (client.method_1562() == handler) ConnectedBulkIndicator.setServerMaximum(maximum);
            });
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Clears both holders of per-connection state so nothing carries over into the next
            // server.
            CopycatReplaceClientKeys.disconnect();
            ConnectedBulkIndicator.disconnect();
        });
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // Only client-side levels on a connection set up by the handshake are handled;
            // anything else returns field_5811 and the use proceeds untouched.
            if (!level.method_8608() || !CopycatReplaceClientKeys.isConnected()) return class_1269.field_5811;
            var minecraft = class_310.method_1551();
            boolean active = CopycatReplaceClientKeys.isActive(minecraft);
            CopycatReplaceClientKeys.sync(active);
            // field_5812 is returned only when CopycatInteraction.find locates an interaction for
            // this hit with the current key state.
            return CopycatInteraction.find(player, level, hand, hit, active) != null ? class_1269.field_5812 : class_1269.field_5811;
        });
        ClientTickEvents.END_CLIENT_TICK.register(minecraft -> {
            boolean active = CopycatReplaceClientKeys.isActive(minecraft);
            CopycatReplaceClientKeys.sync(active);
            ConnectedBulkIndicator.tick(minecraft, active, CopycatReplaceClientKeys.selection());
        });
        HudRenderCallback.EVENT.register((graphics, partialTick) -> {
            var minecraft = class_310.method_1551();
            ConnectedBulkIndicator.render(minecraft, graphics, CopycatReplaceClientKeys.isActive(minecraft), CopycatReplaceClientKeys.selection());
        });
    }
}
