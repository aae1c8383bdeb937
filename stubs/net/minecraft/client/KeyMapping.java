// Stand-in.
package net.minecraft.client;
import net.minecraft.network.chat.*;

public class KeyMapping {
    private final int key;
    private boolean down;

    public KeyMapping(String name, int key, String category) { this.key = key; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
    /**
     * Any other key reads "Key " plus its code rather than its localized name.
     */
    public Component getTranslatedKeyMessage() { return Component.literal(key == org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_ALT ? "Left Alt" : "Key " + key); }
}
