/*
 * Adds a gold bottle tag with the player's bottle count before or after a player's display name.
 * The component is rebuilt only when the count or a mode has changed.
 */
package net.vellador.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.vellador.config.VellaDorConfig;
import net.vellador.event.CounterStore;
import net.vellador.event.LabelCache;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Player.class)
public abstract class RenderMixin {

	@ModifyReturnValue(method = "getDisplayName", at = @At("RETURN"))
	private Component addXpTag(Component original) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return original;

		Player self = (Player) (Object) this;
		UUID id = self.getUUID();

		VellaDorConfig cfg = VellaDorConfig.get();
		// The tag is left off the local player's own name unless showSelf is on, and this check
		// comes before the cache lookup, so toggling it needs no cache entry.
		if (!cfg.showSelf && id.equals(mc.player.getUUID())) return original;
		
		int xp = CounterStore.get(id);
		if (xp == 0) {
			// A zero count drops any stale cached label, for example one left over after a reset.
			LabelCache.remove(id);
			return original;
		}

		int mode = cfg.displayMode.ordinal();
		int cmode = cfg.countMode.ordinal();
		LabelCache.Entry cached = LabelCache.get(id);
		// The cached component is reused only if it was built from the same count and both mode
		// ordinals.
		if (cached != null && cached.xp == xp && cached.mode == mode && cached.countMode == cmode) {
			return cached.text;
		}

		// Items mode shows "x130" for 130 bottles, while stacks mode divides by 64 and shows "2x"
		// for 130 and "0x" for anything under 64.
		String num = cfg.countMode == VellaDorConfig.CountMode.ITEMS ? ("x" + xp) : ((xp / 64) + "x");
		Component tag = Component.literal("⚗ ").withStyle(ChatFormatting.GOLD)
				.append(Component.literal(num).withStyle(ChatFormatting.WHITE));

		Component result;
		if (cfg.displayMode == VellaDorConfig.DisplayMode.LEFT) {
			result = Component.empty()
					.append(tag)
					.append(Component.literal("  "))
					.append(original);
		} else {
			result = Component.empty()
					.append(original)
					.append(Component.literal("  "))
					.append(tag);
		}

		LabelCache.put(id, new LabelCache.Entry(xp, mode, cmode, result));
		return result;
	}
}
