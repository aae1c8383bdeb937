// Stand-in.
package net.neoforged.neoforge.common;
public class NeoForge {
    /**
     * Null until assigned; NeoForge provides a ready bus.
     */
    public static net.neoforged.bus.api.IEventBus EVENT_BUS;
}
