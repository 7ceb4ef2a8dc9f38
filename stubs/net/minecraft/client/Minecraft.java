// Host stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Unlike Minecraft, where null closes the screen and the size comes from the window, this
     * needs a screen and fixes it at 320 by 240.
     */
    public void setScreen(Screen screen) { this.screen = screen; screen.init(this, 320, 240); }
}
