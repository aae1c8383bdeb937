// Stand-in.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the text; nothing is drawn.
     */
    public void drawString(Object font, Component text, int x, int y, int color) { drawn.add(text.getString()); }
}
