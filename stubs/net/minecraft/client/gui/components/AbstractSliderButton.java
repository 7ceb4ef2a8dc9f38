// Host stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;
    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(x, y, width, height, message); this.value = value; }
    protected abstract void updateMessage();
    protected abstract void applyValue();
    public void onClick(double mouseX, double mouseY) {
        double old = value;
        value = Math.min(Math.max((mouseX - x - 4) / (width - 8), 0), 1);
        if (old != value) applyValue();
        updateMessage();
    }
}
