// Stand-in for playerAnimator's IAnimation: an animation that is ticked while it is active.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
	boolean isActive();

	void tick();
}
