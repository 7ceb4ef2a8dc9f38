// Host stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    /**
     * Draws nothing here, unlike Minecraft.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {}
}
