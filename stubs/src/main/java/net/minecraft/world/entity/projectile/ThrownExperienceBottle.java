// Stand-in for Minecraft's thrown bottle o' enchanting.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class ThrownExperienceBottle extends Entity {
	private final Entity owner;

	public ThrownExperienceBottle(Entity owner) { this.owner = owner; }
	public Entity getOwner() { return owner; }
}
