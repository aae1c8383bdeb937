// Stand-in.
package xaero.pac.common.server.api;
import java.util.*;
import xaero.pac.common.server.claims.protection.api.*;

public final class OpenPACServerAPI {
    private static final Map<Object, OpenPACServerAPI> APIS = new WeakHashMap<>();
    private final IChunkProtectionAPI chunkProtection = new IChunkProtectionAPI();

    public static OpenPACServerAPI get(net.minecraft.server.MinecraftServer server) { return APIS.computeIfAbsent(server, key -> new OpenPACServerAPI()); }
    public IChunkProtectionAPI getChunkProtection() { return chunkProtection; }
}
