/*
 * Wires the mod together at client startup: it loads settings, registers a reset key and hooks
 * game events into the bottle counter. Thrown experience bottles entering the client world are
 * credited to their player owner. Disconnecting, pressing the key or using the config screen's
 * reset clears the counts, and the listener set here makes each reset also drop cached name
 * labels.
 */
package net.vellador;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.vellador.config.VellaDorConfig;
import net.vellador.event.CounterStore;
import net.vellador.event.LabelCache;

public class VellaDorMod implements ClientModInitializer {

	public static KeyMapping resetKey;

	@Override
	public void onInitializeClient() {
		VellaDorConfig.load();

		// Unbound by default (-1)
		resetKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.vellador.reset",
				-1,
				new KeyMapping.Category(Identifier.parse("key.categories.misc"))
		));

		CounterStore.setOnResetListener(LabelCache::clear);

		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			CounterStore.resetAll();
			LabelCache.clear();
		});

		ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			// A bottle counts only if its owner resolves to a Player on this client, and tryAdd
			// ignores the same entity id if it loads again within 500 ms.
			if (entity instanceof ThrownExperienceBottle bottle && bottle.getOwner() instanceof Player owner) {
				CounterStore.tryAdd(owner.getUUID(), bottle.getId());
			}
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (resetKey.consumeClick()) {
				CounterStore.resetAll();
			}
		});
	}
}
