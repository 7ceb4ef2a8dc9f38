// Host stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    protected final int x, width;
    private Component message;
    /**
     * Drops y and height, which Minecraft's widget keeps.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.width = width; this.message = message; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public abstract void onClick(double mouseX, double mouseY);
}
