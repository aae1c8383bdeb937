// Stand-in.
package net.neoforged.neoforge.network.handling;
public interface IPayloadContext {
    net.minecraft.world.entity.player.Player player();

    /** The stand-in game has one thread, so queued work runs at once. */
    default void enqueueWork(Runnable work) { work.run(); }
}
