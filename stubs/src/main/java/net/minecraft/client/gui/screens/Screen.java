// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public final List<Button> widgets = new ArrayList<>();
	protected final Component title;
	protected final Font font = new Font();
	protected Minecraft minecraft;
	public int width, height;

	protected Screen(Component title) { this.title = title; }
	protected void init() {}
	protected void addRenderableWidget(Button widget) { widgets.add(widget); }
	/**
	 * This is empty here, while Minecraft's onClose sets the screen to null.
	 */
	public void onClose() {}

	public void init(Minecraft minecraft) {
		this.minecraft = minecraft;
		init();
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float deltaTicks) {
		for (Button b : widgets) graphics.text(font, b.getMessage(), 0, 0, -1, true);
	}
}
