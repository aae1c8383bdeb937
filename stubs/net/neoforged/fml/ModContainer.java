// Stand-in.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.fml.config.*;

public class ModContainer {
    public final List<ModConfig> configs = new ArrayList<>();
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }
    public void registerConfig(ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
