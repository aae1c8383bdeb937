/*
 * Client side of the bulk key. It registers the Left Alt mapping and the Ponder plugin on the mod
 * bus, and cycles the selection mode by scrolling while the key is held. On each client tick it
 * sends the key state and mode to the server, but only when they differ from what was last sent.
 * Logging out clears that memory and resets the HUD indicator, so the next connection gets a fresh
 * state on its first tick.
 */
package com.cyvavio.copycatreplace.client;

import com.cyvavio.copycatreplace.network.BulkReplaceKeyStatePayload;
import com.cyvavio.copycatreplace.network.SelectionMode;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "copycat_replace", value = Dist.CLIENT)
public final class CopycatReplaceClientKeys {
    public static final KeyMapping BULK_REPLACE = new KeyMapping(
            "key.copycat_replace.bulk_replace", GLFW.GLFW_KEY_LEFT_ALT, "key.categories.copycat_replace");

    private static SelectionMode selection = SelectionMode.CONNECTED;
    // Null until a state is sent on this connection.
    private static BulkReplaceKeyStatePayload sent;

    private CopycatReplaceClientKeys() {
    }

    public static SelectionMode selection() {
        return selection;
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // A scroll without the key, or with zero vertical delta, is left for other handlers.
        if (!BULK_REPLACE.isDown() || event.getScrollDeltaY() == 0) return;
        SelectionMode[] modes = SelectionMode.values();
        // Adding length - 1 steps back by one modulo the length. With three modes, a downward
        // scroll from PLANE (1) gives (1 + 2) % 3 = 0, CONNECTED, and an upward scroll from
        // ALL_TYPES wraps to CONNECTED.
        int step = event.getScrollDeltaY() > 0 ? 1 : modes.length - 1;
        selection = modes[(selection.ordinal() + step) % modes.length];
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        var state = new BulkReplaceKeyStatePayload(BULK_REPLACE.isDown(), selection);
        // Records compare by value, so an unchanged key and mode send nothing. Nothing is sent
        // while there is no player.
        if (Minecraft.getInstance().player != null && !state.equals(sent)) {
            PacketDistributor.sendToServer(state);
            sent = state;
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        sent = null;
        ConnectedBulkIndicator.disconnect();
    }

    @EventBusSubscriber(modid = "copycat_replace", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        private Registration() {
        }

        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(BULK_REPLACE);
        }

        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            PonderIndex.addPlugin(new CopycatReplacePonder());
        }
    }
}
