// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String path) {
	/**
	 * There is no namespace split or validation here, unlike Minecraft.
	 */
	public static Identifier parse(String path) { return new Identifier(path); }
}
