/*
 * Watches the file behind this mod's server config and reloads it while the server runs. The
 * loading event records the active config and the text it was loaded from, and the unloading event
 * clears that state. Every 20th server tick the file is read again, and changed text is applied
 * only once two polls in a row read the same text, so a file caught mid-write is not loaded. When
 * a reload changes the connected-block limit, the new value is sent to all players.
 */
package com.cyvavio.copycatreplace.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlParser;
import com.cyvavio.copycatreplace.CopycatReplace;
import com.cyvavio.copycatreplace.network.ConnectedBlockLimitSync;

import java.io.IOException;
import java.nio.file.Files;

import net.neoforged.fml.config.ConfigFileTypeHandler;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class ServerConfigReload {
    /**
     * Volatile so that a value written by the config event handlers is visible to the tick handler
     * if they run on different threads.
     */
    private static volatile ModConfig activeConfig;
    /**
     * Text of the file as last loaded or applied. When it is null, any text that is read counts as
     * a change.
     */
    private static String appliedContents;
    /**
     * Changed text seen on the previous poll, waiting for a second identical read.
     */
    private static String pendingContents;
    private static int ticks;

    private ServerConfigReload() {
    }

    public static void onLoading(ModConfigEvent.Loading event) {
        ModConfig config = event.getConfig();
        // Only this mod's server spec backed by a file config is tracked, because the reload casts
        // the data to CommentedFileConfig.
        if (config.getType() != ModConfig.Type.SERVER
                || config.getSpec() != CopycatReplaceConfig.SPEC
                || !(config.getConfigData() instanceof CommentedFileConfig)) {
            return;
        }

        activeConfig = config;
        ticks = 0;
        pendingContents = null;
        try {
            appliedContents = Files.readString(config.getFullPath());
        } catch (IOException exception) {
            appliedContents = null;
        }
    }

    public static void onUnloading(ModConfigEvent.Unloading event) {
        if (event.getConfig() != activeConfig) {
            return;
        }
        activeConfig = null;
        pendingContents = null;
        appliedContents = null;
        ticks = 0;
    }

    public static void onServerTick(ServerTickEvent.Post event) {
        // The pre-increment means that after a reset the 20th call reaches 20 and passes, so the
        // file is read once every 20 ticks.
        if (activeConfig == null || ++ticks < 20) {
            return;
        }
        ticks = 0;

        ModConfig config = activeConfig;
        try {
            String contents = Files.readString(config.getFullPath());
            if (contents.equals(appliedContents)) {
                pendingContents = null;
                return;
            }
            // For example, the file is edited before poll A, which stores the new text as pending.
            // Poll B, 20 ticks later, reads the same text and applies it. If the text changed
            // again between the two polls, it replaces pending and waits another poll.
            if (!contents.equals(pendingContents)) {
                pendingContents = contents;
                return;
            }

            // The text is parsed first only to check it. A ParsingException jumps to the catch
            // before the live config data is touched.
            new TomlParser().parse(contents);
            CommentedFileConfig data = (CommentedFileConfig) config.getConfigData();
            // The old limit is captured before load() so that a change can be detected afterwards.
            int previous = CopycatReplaceConfig.MAX_CONNECTED_BLOCKS.get();
            data.load();
            // Bad or missing values are corrected and saved after backing up the file, which
            // rewrites it on disk.
            if (!CopycatReplaceConfig.SPEC.isCorrect(data)) {
                ConfigFileTypeHandler.backUpConfig(data);
                CopycatReplaceConfig.SPEC.correct(data);
                data.save();
            }
            CopycatReplaceConfig.SPEC.afterReload();
            // The file is read again after the possible correction save, so the corrected text
            // becomes the baseline and the save does not start another reload.
            appliedContents = Files.readString(config.getFullPath());
            pendingContents = null;
            if (CopycatReplaceConfig.MAX_CONNECTED_BLOCKS.get() != previous) {
                ConnectedBlockLimitSync.sendToAll(event.getServer());
            }
        } catch (IOException | ParsingException exception) {
            // Text that fails to parse is marked applied, so it is not retried every poll; a
            // failed read clears it, so the next read counts as a change.
            appliedContents = exception instanceof IOException ? null : pendingContents;
            pendingContents = null;
            CopycatReplace.LOGGER.warn("Could not reload {}; keeping the current action limit", config.getFullPath(), exception);
        }
    }
}
