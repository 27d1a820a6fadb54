// Stand-in for playerAnimator's PlayerAnimationAccess: a client player's animation layers by id.
package dev.kosmx.playerAnim.minecraftApi;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
	public static PlayerAnimationAccess.PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
		return new PlayerAnimationAccess.PlayerAssociatedAnimationData(player);
	}

	public static class PlayerAssociatedAnimationData {
		private final AbstractClientPlayer player;

		PlayerAssociatedAnimationData(AbstractClientPlayer player) {
			this.player = player;
		}

		@Nullable
		public IAnimation get(ResourceLocation id) {
			return player.animationData.get(id);
		}
	}
}
