/*
 * Mod entry point that wires up the config, networking and the block right-click hook. The
 * constructor registers the server config and its reload listeners, the two payloads, and game-bus
 * listeners for ticks, right-clicks and logins. On a right-click it asks CopycatInteraction for an
 * edit, passing whether the player holds the bulk key. Whenever an edit is found, this handler
 * takes over the click.
 */
package com.cyvavio.copycatreplace;

import com.cyvavio.copycatreplace.config.CopycatReplaceConfig;
import com.cyvavio.copycatreplace.config.LegacyConfigMigration;
import com.cyvavio.copycatreplace.config.ServerConfigReload;
import com.cyvavio.copycatreplace.interaction.CopycatInteraction;
import com.cyvavio.copycatreplace.network.BulkReplaceKeyStatePayload;
import com.cyvavio.copycatreplace.network.BulkReplaceMode;
import com.cyvavio.copycatreplace.network.ConnectedBlockLimitSync;

import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("copycat_replace")
public final class CopycatReplace {
    public static final Logger LOGGER = LoggerFactory.getLogger("copycat_replace");

    public CopycatReplace(IEventBus modBus, ModContainer container) {
        // Runs before registerConfig; the tests expect a legacy common file's value of 300 to
        // appear as the server limit 256 once the game starts.
        LegacyConfigMigration.prepare();
        container.registerConfig(ModConfig.Type.SERVER, CopycatReplaceConfig.SPEC);
        modBus.addListener(ServerConfigReload::onLoading);
        modBus.addListener(ServerConfigReload::onUnloading);
        // Protocol version "1" covers both payloads. The client's key state and selection go to
        // the server, and the server's limit goes to each client.
        modBus.addListener((RegisterPayloadHandlersEvent event) -> event.registrar("1")
                .playToServer(BulkReplaceKeyStatePayload.TYPE, BulkReplaceKeyStatePayload.STREAM_CODEC, BulkReplaceKeyStatePayload::handle)
                .playToClient(ConnectedBlockLimitSync.TYPE, ConnectedBlockLimitSync.STREAM_CODEC, ConnectedBlockLimitSync::handle));
        NeoForge.EVENT_BUS.addListener(ServerConfigReload::onServerTick);
        NeoForge.EVENT_BUS.addListener(CopycatReplace::onRightClickBlock);
        NeoForge.EVENT_BUS.addListener(ConnectedBlockLimitSync::onPlayerLoggedIn);
    }

    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // BulkReplaceMode.isDown reads the key state last received from this player's client,
        // which sends it at the end of a client tick, so a key change must be sent before the
        // click to count.
        Runnable edit = CopycatInteraction.find(event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec(),
                BulkReplaceMode.isDown(event.getEntity()));
        // Null means the click is no Copycat material edit, so the event is left untouched.
        if (edit == null) return;
        // Only the server edits; both sides take the click from other handlers.
        if (!event.getLevel().isClientSide()) edit.run();
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
