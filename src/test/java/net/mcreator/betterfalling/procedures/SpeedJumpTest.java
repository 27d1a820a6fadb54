/*
 * Holds the speed-jump key in leggings with leap charge for a set number of ticks. The tier
 * reached depends on how long the key is held, capped by the level: at level 3, 85 ticks give tier
 * 2 and 125 give tier 3. Releasing the key then launches the player upward at 0.8, 1.1 or 1.6, or
 * not at all with level 0 or no hold.
 */
package net.mcreator.betterfalling.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.mcreator.betterfalling.Players;
import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

class SpeedJumpTest {
	@ParameterizedTest
	@CsvSource({"1, 45, 1, 0.8", "2, 85, 2, 1.1", "3, 125, 3, 1.6", "3, 85, 2, 1.1", "1, 0, 0, 0", "0, 125, 0, 0"})
	void holdingTheKeyChargesATierByLevelAndReleasingLaunches(int level, int ticks, int tier, double speed) {
		Main.start();
		Main.equip(EquipmentSlot.LEGS, new Item(new Item.Properties()), "leap_charge", level);
		Main.key("speed_jump", true);
		Main.ticks(ticks);
		BetterFallingModVariables.PlayerVariables variables = Players.variables(Main.server);
		// Only the flag of the reached tier may be set; tier 0 expects all three to be false.
		assertEquals(List.of(tier == 1, tier == 2, tier == 3), List.of(variables.spb_1, variables.spb_2, variables.spb_3));
		Main.tick();
		Main.key("speed_jump", false);
		// The max with 0 turns any downward speed into 0, so no launch reads as 0.
		assertEquals(speed, Math.max(0, Main.client.m_20184_().f_82480_));
		Main.tick();
		// One tick later the player is above height 0 only if a launch happened.
		assertEquals(speed > 0, Main.server.m_20186_() > 0);
	}
}
