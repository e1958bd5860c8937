// Stand-in for the Minecraft client: a widget with its bounds and the text it shows.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    private final int x, y, width, height;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void render(GuiGraphics graphics, Font font) {
        graphics.m_280488_(font, text(), x, y, 0xFFFFFF);
    }

    protected abstract String text();

    public void onClick() {
    }
}
