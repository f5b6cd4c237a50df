// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public record Category(Identifier id) {}

	public static final List<KeyMapping> ALL = new ArrayList<>();
	public int key;
	private int clicks;

	/**
	 * Unlike Minecraft's constructor, this one does not add itself to ALL.
	 */
	public KeyMapping(String name, int key, Category category) { this.key = key; }

	public static void click(int key) {
		for (KeyMapping k : ALL) if (key != -1 && k.key == key) k.clicks++;
	}

	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
