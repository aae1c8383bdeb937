// Stand-in.
package net.minecraft.server;
import java.util.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }

    public static final class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() { return players; }
    }
}
