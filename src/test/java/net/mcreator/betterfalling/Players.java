package net.mcreator.betterfalling;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** Test helper: what the tests read of the example host's player. */
public class Players {
	public static BetterFallingModVariables.PlayerVariables variables(Player player) {
		return player.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** The animation the client player's better_falling layer plays, or null. */
	public static String animation() {
		ModifierLayer<?> layer = (ModifierLayer<?>) Main.client.animationData.get(new ResourceLocation("better_falling", "player_animation"));
		return layer.getAnimation() instanceof KeyframeAnimationPlayer player ? player.getData().name : null;
	}
}
