/*
 * Holds the display settings as one shared instance, stored as pretty-printed JSON in the loader's
 * config directory. get loads it lazily on first use, load replaces the instance, and save writes
 * whichever instance is current.
 */
package net.vellador.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class VellaDorConfig {

	public enum DisplayMode { LEFT, RIGHT }
	public enum CountMode { ITEMS, STACKS }

	public DisplayMode displayMode = DisplayMode.RIGHT;
	public CountMode countMode = CountMode.ITEMS;
	public boolean showSelf = false;

	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	private static final Path configFile =
			FabricLoader.getInstance().getConfigDir().resolve("vellador.json");

	static VellaDorConfig instance;

	public static VellaDorConfig get() {
		if (instance == null) load();
		return instance;
	}

	public static void load() {
		try (Reader reader = Files.newBufferedReader(configFile)) {
			instance = gson.fromJson(reader, VellaDorConfig.class);
		} catch (IOException e) {
			instance = new VellaDorConfig();
		}
		// Gson returns null for an empty file, and an absent or unrecognised enum value comes back
		// null, so each of these falls back to its default here.
		if (instance == null) instance = new VellaDorConfig();
		if (instance.displayMode == null) instance.displayMode = DisplayMode.RIGHT;
		if (instance.countMode == null) instance.countMode = CountMode.ITEMS;
	}

	public static void save() {
		try (Writer writer = Files.newBufferedWriter(configFile)) {
			gson.toJson(instance, writer);
		} catch (IOException e) {
			// A failed write is only printed, and the in-memory settings stay in effect.
			e.printStackTrace();
		}
	}
}
