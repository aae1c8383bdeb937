// Stand-in.
package net.neoforged.fml.event.config;
import net.neoforged.fml.config.*;

public abstract class ModConfigEvent extends net.neoforged.bus.api.Event {
    private final ModConfig config;

    protected ModConfigEvent(ModConfig config) { this.config = config; }
    public ModConfig getConfig() { return config; }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }

    public static class Unloading extends ModConfigEvent {
        public Unloading(ModConfig config) { super(config); }
    }
}
