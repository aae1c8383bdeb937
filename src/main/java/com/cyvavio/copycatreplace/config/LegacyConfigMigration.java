/*
 * At startup, prepare carries an old common-config limit into a server config file under the
 * config directory. It does nothing when a default server config already exists in the loader's
 * default config folder. migrate returns true only after it writes the file. It never overwrites
 * an existing destination, and it reports unreadable or invalid input only through the log and a
 * false result.
 */
package com.cyvavio.copycatreplace.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlParser;
import com.cyvavio.copycatreplace.CopycatReplace;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.neoforged.fml.loading.FMLConfig;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Carries the action limit over from the old common config file into a new
 * server config file, unless a default server config is already present.
 */
public final class LegacyConfigMigration {
    private LegacyConfigMigration() {
    }

    public static void prepare() {
        Path defaultServerConfig = FMLPaths.GAMEDIR.get()
                .resolve(FMLConfig.defaultConfigPath())
                .resolve("copycat_replace-server.toml");
        if (Files.exists(defaultServerConfig)) return;
        migrate(
                FMLPaths.CONFIGDIR.get().resolve("copycat_replace-common.toml"),
                FMLPaths.CONFIGDIR.get().resolve("copycat_replace-server.toml"));
    }

    public static boolean migrate(Path source, Path destination) {
        // An existing destination or a source that is missing or not a regular file ends the
        // migration before any reading happens.
        if (Files.exists(destination) || !Files.isRegularFile(source)) return false;

        try {
            CommentedConfig legacy = new TomlParser().parse(Files.readString(source));
            // correct changes the parsed config in place to fit the current spec. The isCorrect
            // check then turns away anything correction could not fix.
            CopycatReplaceConfig.SPEC.correct(legacy);
            if (!CopycatReplaceConfig.SPEC.isCorrect(legacy)) return false;

            // Casting to Number accepts whichever integer type the TOML parser produced for the
            // value.
            int limit = ((Number) legacy.get("max_connected_blocks")).intValue();
            // toAbsolutePath ensures getParent is not null when destination is a bare file name.
            Files.createDirectories(destination.toAbsolutePath().getParent());
            // CREATE_NEW makes the write fail if the file appeared after the exists check. That
            // case is caught below as FileAlreadyExistsException and returns false quietly.
            Files.writeString(destination,
                    "#Maximum connected Copycat positions affected by one bulk action (1-256).\nmax_connected_blocks = "
                            + limit + "\n", StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
            CopycatReplace.LOGGER.info("Ported the previous action limit to {}", destination);
            return true;
        } catch (FileAlreadyExistsException exception) {
            return false;
        } catch (IOException | ParsingException exception) {
            CopycatReplace.LOGGER.warn(
                    "Could not import {}; using the loader's server configuration defaults", source, exception);
            return false;
        }
    }
}
