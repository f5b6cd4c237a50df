/*
 * Caches each player's decorated name by UUID, together with the count and setting ordinals it was
 * built from, so a reader can tell when an entry is stale.
 */
package net.vellador.event;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.network.chat.Component;

public class LabelCache {

	public static class Entry {
		public int xp;
		/**
		 * Ordinals of the display mode and count mode at the time the entry was built.
		 */
		public int mode;
		public int countMode;
		public Component text;

		public Entry(int xp, int mode, int countMode, Component text) {
			this.xp = xp;
			this.mode = mode;
			this.countMode = countMode;
			this.text = text;
		}
	}

	private static final HashMap<UUID, Entry> cache = new HashMap<>();

	public static Entry get(UUID id) {
		return cache.get(id);
	}

	public static void put(UUID id, Entry e) {
		cache.put(id, e);
	}

	public static void remove(UUID id) {
		cache.remove(id);
	}

	public static void clear() {
		cache.clear();
	}
}
