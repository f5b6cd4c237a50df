/*
 * Drives the mod through the Example helpers and checks what it displays and saves. Before each
 * test, the config file is deleted, stored counts are zeroed, the client entrypoint is run again
 * and the mod's config screen is opened over a fixed parent. The tests then fire bottle loads, key
 * clicks, ticks, disconnects and button presses. They check player name text, stored counts,
 * button labels and the saved JSON.
 */
package net.vellador;

import static net.vellador.example.Example.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.vellador.event.CounterStore;
import org.junit.*;

public class VellaDorTest {
	final Path file = Path.of("config/vellador.json");
	final Screen parent = new Screen(null) {};

	@Before
	public void clean() throws Exception {
		Files.deleteIfExists(file);
		CounterStore.resetAll();
		start(parent);
	}

	@Test
	public void startRegistersAnUnboundResetKey() {
		assertEquals(-1, VellaDorMod.resetKey.key);
	}

	@Test
	public void eachBottleCountsOnceForItsThrower() {
		Entity bottle = new ThrownExperienceBottle(alex);
		load(bottle);
		load(bottle);
		assertEquals("Alex  ⚗ x1", thrown(alex, 0));
		// The owner here is a plain Entity, not a Player, so its UUID must end with no count.
		Entity owner = new Entity();
		load(new ThrownExperienceBottle(owner));
		assertEquals(0, CounterStore.get(owner.getUUID()));
	}

	@Test
	public void nameTagFollowsCountAndSettings() {
		// Sam has no bottles, so his name stays bare, and the local player is hidden by default
		// even after one bottle.
		assertEquals("Sam", thrown(sam, 0));
		assertEquals("Me", thrown(mc.player, 1));
		press(0);
		assertEquals("⚗ x3  Alex", thrown(alex, 3));
		press(1);
		press(2);
		// Alex now has 3 + 125 = 128 bottles, which after buttons 1 and 2 show as ⚗ 2x.
		assertEquals("⚗ 2x  Alex", thrown(alex, 125));
		// Button 2 turned self display on, so the local player shows a count even with no bottles.
		assertEquals("⚗ 0x  Me", thrown(mc.player, 0));
	}

	@Test
	public void resetKeyLeavingAndButtonClearCounts() {
		thrown(alex, 1);
		VellaDorMod.resetKey.key = 82;
		KeyMapping.click(82);
		tick();
		// The tick consumed the click and cleared Alex's count, so one new bottle gives x1 rather
		// than x2.
		assertEquals("Alex  ⚗ x1", thrown(alex, 1));
		leave();
		// Leaving cleared the count again, so one new bottle again gives x1.
		assertEquals("Alex  ⚗ x1", thrown(alex, 1));
		press(3);
		// Button 3 clears counts, so Alex with no new bottle shows only his name.
		assertEquals("Alex", thrown(alex, 0));
	}

	@Test
	public void configIsReadWithDefaultsAndWrittenOnEachChange() throws Exception {
		assertEquals("show on self: yes", press(2));
		assertTrue(Files.readString(file).contains("\"showSelf\": true"));
	}

	@Test
	public void screenCyclesItsButtonsAndDoneGoesBack() {
		// One press moves the count to the left of the name, as the tag test also shows.
		assertEquals("position: left", press(0));
		// Button 4 is Done, which hands the screen back to the parent passed to start.
		press(4);
		assertSame(parent, mc.screen);
	}
}
