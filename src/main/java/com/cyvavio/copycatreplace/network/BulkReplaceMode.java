/*
 * Stores, per player UUID, whether the Connected Action key is held. An entry means the key is
 * down, and its value is the selection mode. Only ServerPlayer instances are written or reported
 * as down. Entries are removed on release and on logout.
 */
package com.cyvavio.copycatreplace.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Server-side record of which players currently hold the Connected Action key
 * and which selection mode they chose.
 */
@EventBusSubscriber(modid = "copycat_replace")
public final class BulkReplaceMode {
    /**
     * A concurrent map lets the map be read and written from different threads without outside
     * locking.
     */
    private static final Map<UUID, SelectionMode> ACTIVE_PLAYERS = new ConcurrentHashMap<>();

    private BulkReplaceMode() {
    }

    public static void setDown(Player player, boolean down) {
        setState(player, down, SelectionMode.CONNECTED);
    }

    public static void setState(Player player, boolean down, SelectionMode mode) {
        // Any other Player, such as a client-side one, is ignored, so calls from that side change
        // nothing.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        if (down) {
            // Pressing again with a new mode overwrites the stored mode for that player.
            ACTIVE_PLAYERS.put(serverPlayer.getUUID(), mode);
        } else {
            ACTIVE_PLAYERS.remove(serverPlayer.getUUID());
        }
    }

    public static boolean isDown(Player player) {
        return player instanceof ServerPlayer && ACTIVE_PLAYERS.containsKey(player.getUUID());
    }

    public static SelectionMode selection(Player player) {
        // This does not check for ServerPlayer. It returns CONNECTED whenever the key is not held.
        return ACTIVE_PLAYERS.getOrDefault(player.getUUID(), SelectionMode.CONNECTED);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry on logout means a player who reconnects starts with the key released.
        ACTIVE_PLAYERS.remove(event.getEntity().getUUID());
    }
}
