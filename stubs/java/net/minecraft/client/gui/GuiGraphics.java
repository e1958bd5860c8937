// Stand-in for the Minecraft client's renderer: prints each text with its position; boxes print nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280488_(font, text.text(), x, y, colour);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
    }

    public void m_280488_(Font font, String text, int x, int y, int colour) {
        System.out.println("(" + x + ", " + y + ") " + text);
    }

    public void m_280430_(Font font, Component text, int x, int y, int colour) {
        m_280488_(font, text.text(), x, y, colour);
    }
}
