// Stand-in.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent(Player player) { super(player); }

    public static class RightClickBlock extends PlayerInteractEvent implements net.neoforged.bus.api.ICancellableEvent {
        private final Level level;
        private final InteractionHand hand;
        private final BlockHitResult hitVec;

        public RightClickBlock(Player player, Level level, InteractionHand hand, BlockHitResult hitVec) {
            super(player);
            this.level = level;
            this.hand = hand;
            this.hitVec = hitVec;
        }

        public Level getLevel() { return level; }
        public InteractionHand getHand() { return hand; }
        public BlockHitResult getHitVec() { return hitVec; }
        /**
         * Ignores the result, which NeoForge stores and returns when the event is cancelled.
         */
        public void setCancellationResult(InteractionResult result) {}
    }
}
