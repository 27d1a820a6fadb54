// Stand-in for playerAnimator's KeyframeAnimationPlayer: plays a keyframe animation to its end
// tick (no poses are computed).
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;
	private int currentTick;

	public KeyframeAnimationPlayer(KeyframeAnimation data) {
		this.data = data;
	}

	public KeyframeAnimation getData() {
		return data;
	}

	@Override
	public boolean isActive() {
		return currentTick < data.endTick;
	}

	@Override
	public void tick() {
		if (isActive())
			currentTick++;
	}
}
