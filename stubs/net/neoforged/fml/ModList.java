// Stand-in.
package net.neoforged.fml;
import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Empty until filled by hand; FML lists every loaded mod.
     */
    public final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
