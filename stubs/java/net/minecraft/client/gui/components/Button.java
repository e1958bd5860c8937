// Stand-in for the Minecraft client: a button that runs its OnPress when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component label;
    private final OnPress onPress;

    private Button(Component label, OnPress onPress, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    @Override
    protected String text() {
        return label.text();
    }

    /**
     * Any click within the bounds presses it here; the real widget also requires it to be active
     * and visible and the click to be the left button.
     */
    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x, y, width, height;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(label, onPress, x, y, width, height);
        }
    }
}
