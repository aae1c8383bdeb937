// Stand-in.
package net.neoforged.fml.loading;
import java.io.*;
import java.nio.file.*;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;
    private static Path gameDirectory;

    public static void loadAbsolutePaths(Path root) throws IOException {
        gameDirectory = root;
        Files.createDirectories(CONFIGDIR.get());
    }

    public Path get() { return this == GAMEDIR ? gameDirectory : gameDirectory.resolve("config"); }
}
