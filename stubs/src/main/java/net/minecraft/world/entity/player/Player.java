// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
	private final String name;

	public Player(String name) { this.name = name; }
	/**
	 * Minecraft also applies team formatting to this name.
	 */
	public Component getDisplayName() { return Component.literal(name); }
}
