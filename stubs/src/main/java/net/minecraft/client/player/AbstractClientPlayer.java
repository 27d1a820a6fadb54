// Stand-in for the game's AbstractClientPlayer: the client side of a player. Like the player
// animation library does in the game, it keeps the player's animation layers, made by the
// registered factories when the player is built, and ticks them with the player.
package net.minecraft.client.player;

import java.util.Map;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
	public final Map<ResourceLocation, IAnimation> animationData;

	public AbstractClientPlayer(Level level) {
		super(level);
		this.animationData = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.prepareAnimations(this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		animationData.values().forEach(IAnimation::tick);
	}
}
