// The example: plays the host in a short session, printing the names shown.
package net.vellador.example;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;

public class Example {
	public static final Minecraft mc = Minecraft.getInstance();
	public static final Player alex = new Player("Alex"), sam = new Player("Sam");

	public static void main(String[] args) throws Exception {
		start(null);
		var bottle = new ThrownExperienceBottle(alex);
		load(bottle);
		load(bottle);
		thrown(sam, 70);
		print("Alex's bottle twice, Sam 70");
		mc.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		for (int i = 0; i < 5; i++) print("pressed " + press(i));
		thrown(sam, 1);
		KeyMapping.ALL.get(0).key = 82;
		KeyMapping.click(82);
		print("Sam 1, reset key bound, pressed");
		tick();
		leave();
		print("a tick, server left");
	}

	public static void start(Screen parent) throws Exception {
		var loader = FabricLoader.getInstance();
		loader.getEntrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();
		mc.player = new Player("Me");
		mc.setScreen(loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(parent));
	}

	public static String press(int button) {
		var b = mc.screen.widgets.get(button);
		b.onPress();
		return b.getMessage().getString();
	}

	public static void load(Entity entity) {
		ClientEntityEvents.ENTITY_LOAD.fire(l -> l.onLoad(entity, null));
	}

	public static String thrown(Player p, int bottles) {
		while (bottles-- > 0) load(new ThrownExperienceBottle(p));
		return p.getDisplayName().getString();
	}

	public static void tick() {
		ClientTickEvents.END_CLIENT_TICK.fire(l -> l.onEndTick(mc));
	}

	public static void leave() {
		ClientPlayConnectionEvents.DISCONNECT.fire(l -> l.onPlayDisconnect(null, mc));
	}

	static void print(String step) {
		System.out.println(step + ": " + thrown(mc.player, 0) + " | " + thrown(alex, 0) + " | " + thrown(sam, 0));
	}
}
