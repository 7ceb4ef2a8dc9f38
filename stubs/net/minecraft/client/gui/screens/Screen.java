// Host stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;
    protected int width, height;
    protected Font font = new Font();
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }
    public List<AbstractWidget> children() { return children; }
    public final void init(Minecraft minecraft, int width, int height) { this.width = width; this.height = height; init(); }
    protected void init() {}
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    /**
     * Draws nothing, unlike Minecraft's screen, which renders its added widgets.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public boolean isPauseScreen() { return true; }
}
