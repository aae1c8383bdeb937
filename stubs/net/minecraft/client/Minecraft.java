// Stand-in.
package net.minecraft.client;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
    private static Minecraft instance;
    public final Object font = "font";
    public final Level level;
    public Player player;
    public Object hitResult;

    public Minecraft(MinecraftServer server) {
        level = new Level(server.overworld());
        instance = this;
    }

    /**
     * Null until a Minecraft is constructed.
     */
    public static Minecraft getInstance() { return instance; }
}
