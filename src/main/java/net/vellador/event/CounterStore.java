/*
 * Counts experience bottles per player UUID in static maps. A map from bottle entity id to the
 * time it was last seen stops one entity from counting twice within 500 ms.
 */
package net.vellador.event;

import java.util.HashMap;
import java.util.UUID;

public class CounterStore {
	static final HashMap<UUID, Integer> counts = new HashMap<>();
	private static final HashMap<Integer, Long> seenBottles = new HashMap<>();
	private static Runnable resetCallback;

	public static void setOnResetListener(Runnable r) {
		resetCallback = r;
	}

	// Only counts a bottle if we haven't seen this entity within the last 500ms
	public static boolean tryAdd(UUID player, int bottleEntityId) {
		long now = System.currentTimeMillis();
		Long last = seenBottles.get(bottleEntityId);
		if (last != null && (now - last) < 500) {
			return false;
		}

		seenBottles.put(bottleEntityId, now);
		// Prunes entries older than 500 ms, while the one just stored has age 0 and stays. For
		// example, id 42 seen at 1000 ms is rejected at 1300 ms but counts again at 1600 ms.
		seenBottles.entrySet().removeIf(e -> now - e.getValue() > 500);
		counts.put(player, counts.getOrDefault(player, 0) + 1);
		return true;
	}

	public static int get(UUID player) {
		return counts.getOrDefault(player, 0);
	}

	public static void resetAll() {
		counts.clear();
		seenBottles.clear();
		if (resetCallback != null) {
			resetCallback.run();
		}
	}
}
