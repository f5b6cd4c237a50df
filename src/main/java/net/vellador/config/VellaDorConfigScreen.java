/*
 * Builds the settings screen as a column of buttons that edit the shared config in place. Each
 * setting button cycles or toggles its value, relabels itself, clears the name-label cache and
 * saves at once. The reset button zeroes the counts. Closing saves again and returns to the parent
 * screen.
 */
package net.vellador.config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.vellador.event.CounterStore;
import net.vellador.event.LabelCache;

public class VellaDorConfigScreen extends Screen {

	private final Screen parent;
	private final VellaDorConfig cfg;

	public VellaDorConfigScreen(Screen parent) {
		super(Component.literal("VellaDor"));
		this.parent = parent;
		// Keeps the shared instance returned by get, so edits apply to rendering immediately.
		this.cfg = VellaDorConfig.get();
	}

	@Override
	protected void init() {
		int cx = this.width / 2;
		int y = this.height / 4;

		this.addRenderableWidget(Button.builder(posText(), btn -> {
			VellaDorConfig.DisplayMode[] vals = VellaDorConfig.DisplayMode.values();
			// Steps to the next enum constant and wraps around: RIGHT has ordinal 1, so (1 + 1) %
			// 2 = 0 selects LEFT.
			cfg.displayMode = vals[(cfg.displayMode.ordinal() + 1) % vals.length];
			btn.setMessage(posText());
			LabelCache.clear();
			VellaDorConfig.save();
		}).bounds(cx - 100, y, 200, 20).build());

		y += 24;
		this.addRenderableWidget(Button.builder(modeText(), btn -> {
			VellaDorConfig.CountMode[] vals = VellaDorConfig.CountMode.values();
			cfg.countMode = vals[(cfg.countMode.ordinal() + 1) % vals.length];
			btn.setMessage(modeText());
			LabelCache.clear();
			VellaDorConfig.save();
		}).bounds(cx - 100, y, 200, 20).build());

		y += 24;
		this.addRenderableWidget(Button.builder(selfText(), btn -> {
			cfg.showSelf = !cfg.showSelf;
			btn.setMessage(selfText());
			LabelCache.clear();
			VellaDorConfig.save();
		}).bounds(cx - 100, y, 200, 20).build());

		y += 24;
		this.addRenderableWidget(Button.builder(Component.literal("reset counts"), btn -> {
			// Cached labels are cleared too, through the listener registered at startup.
			CounterStore.resetAll();
		}).bounds(cx - 100, y, 200, 20).build());

		// A larger gap sets the done button apart from the setting buttons.
		y += 32;
		this.addRenderableWidget(Button.builder(Component.literal("done"), btn -> {
			onClose();
		}).bounds(cx - 100, y, 200, 20).build());
	}

	private Component posText() {
		return Component.literal("position: " + cfg.displayMode.name().toLowerCase());
	}

	private Component selfText() {
		return Component.literal("show on self: " + (cfg.showSelf ? "yes" : "no"));
	}

	private Component modeText() {
		return Component.literal("mode: " + (cfg.countMode == VellaDorConfig.CountMode.ITEMS ? "items" : "stacks"));
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float deltaTicks) {
		super.extractRenderState(graphics, mouseX, mouseY, deltaTicks);
		int textWidth = this.font.width(this.title);
		// Draws the title centred horizontally, 15 pixels from the top, after the superclass has
		// extracted the widgets.
		graphics.text(this.font, this.title, this.width / 2 - textWidth / 2, 15, -1, true);
	}

	@Override
	public void onClose() {
		VellaDorConfig.save();
		this.minecraft.setScreen(this.parent);
	}
}
