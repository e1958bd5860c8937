// Stand-in for the Minecraft client: a screen holding its widgets and the one that has the focus.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.render(graphics, f_96547_);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolling is ignored here, where the real screen hands it to the widget under the mouse.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    /** Types the text into the focused text field, if one has the focus. */
    public void charTyped(String text) {
        // Text is appended at the end of the field here; the real field inserts it at its cursor.
        if (focused instanceof EditBox box) box.m_94144_(box.m_94155_() + text);
    }
}
