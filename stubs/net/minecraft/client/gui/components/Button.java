// Host stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    private Button(Component message, OnPress onPress) { super(0, 0, 150, 20, message); this.onPress = onPress; }
    public void onClick(double mouseX, double mouseY) { onPress.onPress(this); }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public interface OnPress { void onPress(Button button); }
    public record Builder(Component message, OnPress onPress) {
        /**
         * Ignored here, unlike Minecraft: every button is 150 by 20 at 0, 0.
         */
        public Builder pos(int x, int y) { return this; }
        public Builder size(int width, int height) { return this; }
        public Button build() { return new Button(message, onPress); }
    }
}
