// Stand-in.
package net.neoforged.fml.config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, String modId) {
    /**
     * Server configs go under the config folder here, not the world's serverconfig folder.
     */
    public Path getFullPath() { return net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get().resolve(modId + "-" + getType.name().toLowerCase() + ".toml"); }
    public CommentedFileConfig getConfigData() { return (CommentedFileConfig) getSpec.config(); }

    public void load() throws java.io.IOException {
        var data = CommentedFileConfig.builder(getFullPath(), com.electronwill.nightconfig.toml.TomlFormat.instance()).sync().build();
        data.load();
        if (!getSpec.isCorrect(data)) {
            getSpec.correct(data);
            data.save();
        }
        getSpec.acceptConfig(data);
    }

    public enum Type { SERVER }
}
