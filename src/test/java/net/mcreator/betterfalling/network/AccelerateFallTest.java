/*
 * Compares two falls from a height of 100, one with the accelerate key held and one without, over
 * 30 ticks each. It expects the held key to set fast_fall on both sides, to leave the player
 * lower, and to play speedfall instead of fall. Releasing the key must clear fast_fall again.
 */
package net.mcreator.betterfalling.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.betterfalling.Players;
import net.mcreator.betterfalling.init.BetterFallingModKeyMappings;
import net.minecraft.client.main.Main;

class AccelerateFallTest {
	/** Starts a player falling from 100 with the key held or not, and ticks 30 times; the height left. */
	private static double fall(boolean key) {
		Main.start();
		// The key state is set before the fall, so it is already held on the first tick.
		BetterFallingModKeyMappings.ACCELERATE_FALL.m_7249_(key);
		Main.lift(100);
		Main.ticks(30);
		return Main.server.m_20186_();
	}

	@Test
	void holdingTheKeyWhileFallingSetsFastFallAndFallsFasterWithSpeedfall() {
		// Each fall() call restarts through Main.start, so the two heights come from separate
		// worlds.
		double normal = fall(false);
		assertEquals("fall", Players.animation());
		double fast = fall(true);
		// The check covers the client copy as well as the server copy, which shows that the sync
		// reached the client.
		assertTrue(Players.variables(Main.server).fast_fall);
		assertTrue(Players.variables(Main.client).fast_fall);
		assertTrue(fast < normal, fast + " < " + normal);
		assertEquals("speedfall", Players.animation());
	}

	@Test
	void releasingTheKeyClearsFastFall() {
		fall(true);
		// One tick after the release, both copies must be false again.
		BetterFallingModKeyMappings.ACCELERATE_FALL.m_7249_(false);
		Main.tick();
		assertFalse(Players.variables(Main.server).fast_fall);
		assertFalse(Players.variables(Main.client).fast_fall);
	}
}
