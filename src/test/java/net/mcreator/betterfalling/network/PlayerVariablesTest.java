/*
 * Shows that a server-side sync does not reach the client until the channel delivers, and that
 * non-player entities carry no variables.
 */
package net.mcreator.betterfalling.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.betterfalling.Players;
import net.mcreator.betterfalling.init.BetterFallingModEntities;
import net.minecraft.client.main.Main;
import net.minecraftforge.network.simple.SimpleChannel;

class PlayerVariablesTest {
	@Test
	void aSyncedServerValueReachesTheClientAndOnlyPlayersHoldVariables() {
		Main.start();
		BetterFallingModVariables.PlayerVariables variables = Players.variables(Main.server);
		variables.spb_time = 7;
		variables.spb_2 = true;
		variables.syncPlayerVariables(Main.server);
		// Before deliver(), the client copy still holds its starting value of 0.
		assertEquals(0, Players.variables(Main.client).spb_time);
		SimpleChannel.deliver(false);
		assertEquals(7, Players.variables(Main.client).spb_time);
		assertTrue(Players.variables(Main.client).spb_2);
		// A shockwave entity gets no provider, because only players have capabilities attached.
		assertFalse(BetterFallingModEntities.SHOCKWAVE_1.get().m_20615_(Main.server.m_9236_()).getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
