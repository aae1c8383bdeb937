// Stand-in.
package net.neoforged.neoforge.client.event;
public abstract class InputEvent extends net.neoforged.bus.api.Event {
    public static class MouseScrollingEvent extends InputEvent implements net.neoforged.bus.api.ICancellableEvent {
        private final double scrollDeltaY;

        public MouseScrollingEvent(double scrollDeltaY) { this.scrollDeltaY = scrollDeltaY; }
        public double getScrollDeltaY() { return scrollDeltaY; }
    }
}
