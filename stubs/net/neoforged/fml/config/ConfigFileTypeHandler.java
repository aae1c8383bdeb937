// Stand-in.
package net.neoforged.fml.config;
import java.nio.file.*;

public final class ConfigFileTypeHandler {
    public static void backUpConfig(com.electronwill.nightconfig.core.file.CommentedFileConfig data) throws java.io.IOException {
        Path file = data.getNioPath();
        Files.copy(file, file.resolveSibling(file.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
    }
}
