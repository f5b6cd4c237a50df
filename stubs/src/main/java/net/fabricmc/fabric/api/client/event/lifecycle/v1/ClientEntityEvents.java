// Stand-in for Fabric API's ClientEntityEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.Entity;

public interface ClientEntityEvents {
	/**
	 * The world is an Object here, while Fabric passes a ClientLevel.
	 */
	interface Load { void onLoad(Entity entity, Object world); }

	Event<Load> ENTITY_LOAD = new Event<>();
}
