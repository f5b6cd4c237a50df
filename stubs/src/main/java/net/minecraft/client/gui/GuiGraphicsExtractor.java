// Stand-in for Minecraft's GuiGraphicsExtractor: prints what it draws.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
	public void text(Font font, Component text, int x, int y, int colour, boolean shadow) {
		System.out.println(text.getString());
	}
}
