// Stand-in for Minecraft's Component; styles are the renderer's.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
	private String text;

	private Component(String text) { this.text = text; }
	public static Component literal(String text) { return new Component(text); }
	public static Component empty() { return literal(""); }
	/**
	 * The style is dropped here, while Minecraft's keeps it.
	 */
	public Component withStyle(ChatFormatting format) { return this; }
	public String getString() { return text; }

	public Component append(Component sibling) {
		text += sibling.text;
		return this;
	}
}
