// Stand-in.
package net.createmod.ponder.foundation;
import java.util.*;
import net.createmod.ponder.api.registration.*;

public final class PonderIndex {
    public static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }
}
