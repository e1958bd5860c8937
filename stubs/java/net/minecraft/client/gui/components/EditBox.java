// Stand-in for the Minecraft client: a text field that holds a value and shows its hint while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    /**
     * The message argument is dropped here, where the real field keeps it as its widget message.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    @Override
    protected String text() {
        return value.isEmpty() && hint != null ? hint.text() : value;
    }
}
