/*
 * Client screen for editing a connector block's settings: a max-output slider (0–15), three on/off
 * buttons, and a fade-duration slider (1–100 ticks). Each widget writes the screen's own fields
 * and then calls sendSettings, which packs all five values plus the block position into one packet
 * to the server. So each packet carries the full current state, not only the changed setting. init
 * stacks the widgets in a centred column, render draws the title above them, and the screen does
 * not pause the game.
 */
package DaltaBex.neo.cbadd.client.screen;

import DaltaBex.neo.cbadd.network.UpdateWightlessConnectorPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.network.PacketDistributor;

public class WightlessConnectorScreen extends Screen {
    /**
     * Sent with every packet so the server knows which block the settings belong to.
     */
    private final BlockPos pos;
    private int maxOutput;
    private boolean strongPower;
    private boolean weakDirectional;
    private boolean fadeEnabled;
    private int fadeDurationTicks;

    private static final int SLIDER_WIDTH = 150; // Общая ширина слайдеров и кнопок

    public WightlessConnectorScreen(BlockPos pos, int initialMaxOutput, boolean initialStrongPower,
                                    boolean initialWeakDirectional, boolean initialFadeEnabled, int initialFadeDurationTicks) {
        super(Component.translatable("screen.cbadd.wightless_connector"));
        this.pos = pos;
        // Clamped so the slider's starting fraction maxOutput / 15.0 stays within 0..1.
        this.maxOutput = Mth.clamp(initialMaxOutput, 0, 15);
        this.strongPower = initialStrongPower;
        this.weakDirectional = initialWeakDirectional;
        this.fadeEnabled = initialFadeEnabled;
        // Clamped so the starting fraction (fadeDurationTicks - 1) / 99.0 stays within 0..1; for
        // example, 10 ticks starts at about 0.09.
        this.fadeDurationTicks = Mth.clamp(initialFadeDurationTicks, 1, 100);
    }

    @Override
    protected void init() {
        super.init();
        int sliderX = (this.width - SLIDER_WIDTH) / 2;
        // Rows sit 25 pixels apart at offsets 0, 25, 50, 75 and 100 from this point, which leaves
        // room for the title drawn 20 pixels above.
        int startY = this.height / 2 - 70;

        // Слайдер Max Output
        this.addRenderableWidget(new AbstractSliderButton(sliderX, startY, SLIDER_WIDTH, 20,
                Component.translatable("screen.cbadd.max_output", maxOutput), maxOutput / 15.0) {
            @Override
            protected void updateMessage() {
                // Reads the outer field, so the label shows the value that applyValue stored.
                this.setMessage(Component.translatable("screen.cbadd.max_output", maxOutput));
            }

            @Override
            protected void applyValue() {
                // Truncation means only the far right end gives 15; for example, a value of 0.5
                // gives 7.5, which becomes 7.
                maxOutput = (int)(this.value * 15.0);
                if (maxOutput < 0) maxOutput = 0;
                if (maxOutput > 15) maxOutput = 15;
                // Runs on every slider change, so dragging sends one packet per distinct step.
                sendSettings();
            }
        });

        // Кнопка Strong Power
        this.addRenderableWidget(Button.builder(getStrongPowerButtonText(), b -> {
            // Flip the field first, then relabel from it, then send, so the label and the packet
            // agree.
            strongPower = !strongPower;
            b.setMessage(getStrongPowerButtonText());
            sendSettings();
        }).pos(sliderX, startY + 25).size(SLIDER_WIDTH, 20).build());

        // Кнопка Weak Directional
        this.addRenderableWidget(Button.builder(getWeakDirectionalButtonText(), b -> {
            weakDirectional = !weakDirectional;
            b.setMessage(getWeakDirectionalButtonText());
            sendSettings();
        }).pos(sliderX, startY + 50).size(SLIDER_WIDTH, 20).build());

        // Кнопка Fade Enabled
        this.addRenderableWidget(Button.builder(getFadeEnabledButtonText(), b -> {
            fadeEnabled = !fadeEnabled;
            b.setMessage(getFadeEnabledButtonText());
            sendSettings();
        }).pos(sliderX, startY + 75).size(SLIDER_WIDTH, 20).build());

        // Слайдер Fade Duration
        this.addRenderableWidget(new AbstractSliderButton(sliderX, startY + 100, SLIDER_WIDTH, 20,
                Component.translatable("screen.cbadd.fade_duration", fadeDurationTicks), (fadeDurationTicks - 1) / 99.0) {
            @Override
            protected void updateMessage() {
                this.setMessage(Component.translatable("screen.cbadd.fade_duration", fadeDurationTicks));
            }

            // Maps 0..1 to 1..100 by truncating: 0 gives 1, 0.5 gives 49 + 1 = 50, and 1.0 gives
            // 100.
            @Override
            protected void applyValue() {
                // Преобразуем 0-1 в 1-100 тиков
                fadeDurationTicks = (int)(this.value * 99.0) + 1;
                sendSettings();
            }
        });

    }

    private Component getStrongPowerButtonText() {
        return strongPower ? Component.translatable("screen.cbadd.strong_power.on") : Component.translatable("screen.cbadd.strong_power.off");
    }

    private Component getWeakDirectionalButtonText() {
        return weakDirectional ? Component.translatable("screen.cbadd.weak_directional.facing") : Component.translatable("screen.cbadd.weak_directional.all");
    }

    // Текст кнопки Fade
    private Component getFadeEnabledButtonText() {
        return fadeEnabled ? Component.translatable("screen.cbadd.fade.enabled") : Component.translatable("screen.cbadd.fade.disabled");
    }

    /**
     * Sends every field on each call, so the last widget change sets the server's whole
     * configuration.
     */
    private void sendSettings() {
        PacketDistributor.sendToServer(new UpdateWightlessConnectorPacket(pos, maxOutput, strongPower, weakDirectional, fadeEnabled, fadeDurationTicks));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        int centerX = this.width / 2;
        // Placed 20 pixels above the first widget row, which starts at height / 2 - 70.
        int startY = this.height / 2 - 90; // Оставляем место для титула

        graphics.drawCenteredString(this.font, this.title, centerX, startY, 0xFFFFFF);
    }

    /**
     * Left empty so nothing is drawn behind the widgets and the world stays visible.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
