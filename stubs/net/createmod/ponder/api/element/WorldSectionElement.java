// Stand-in.
package net.createmod.ponder.api.element;
public class WorldSectionElement {
    public void queueRedraw() {}
}
