// Stand-in for the Minecraft client: a key mapping that queues the presses of its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public void click() {
        clickCount++;
    }

    public void clear() {
        clickCount = 0;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
