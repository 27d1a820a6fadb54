/*
 * Drops a player 80 blocks in boots with heroic grounding at each level. Level 0 adds nothing.
 * Level n adds 180 shockwave entities of tier n, costs the boots 2n durability and sets
 * h_land_stun to 30, and level 3 also adds one LightningBolt. A second hard landing wears the
 * boots further.
 */
package net.mcreator.betterfalling.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.mcreator.betterfalling.Players;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

class HeroicGroundingLandingTest {
	@ParameterizedTest
	@CsvSource({"0, '{}', 0, 0", "1, '{Shockwave1Entity=180}', 2, 30", "2, '{Shockwave2Entity=180}', 4, 30", "3, '{LightningBolt=1, Shockwave3Entity=180}', 6, 30"})
	void landingWithHeroicGroundingBootsSendsTheShockwavesOfTheirLevel(int level, String entities, int bootDamage, double stun) {
		Main.start();
		Main.equip(EquipmentSlot.FEET, new Item(new Item.Properties()), "heroic_grounding", level);
		Main.drop(80);
		// Entities are counted by simple class name in a TreeMap, so toString lists them
		// alphabetically, which matches strings like {LightningBolt=1, Shockwave3Entity=180}.
		Map<String, Long> added = Main.server.m_9236_().entities.stream().collect(Collectors.groupingBy(entity -> entity.getClass().getSimpleName(), TreeMap::new, Collectors.counting()));
		assertEquals(entities, added.toString());
		assertEquals(bootDamage, Main.server.m_6844_(EquipmentSlot.FEET).m_41773_());
		assertEquals(stun, Players.variables(Main.server).h_land_stun);
	}

	@Test
	void eachHardLandingWearsTheBootsFurther() {
		Main.start();
		Main.equip(EquipmentSlot.FEET, new Item(new Item.Properties()), "heroic_grounding", 1);
		Main.drop(80);
		Main.ticks(40);
		Main.drop(80);
		// At level 1 each landing costs 2 durability, so two drops with 40 ticks between them
		// leave 4.
		assertEquals(4, Main.server.m_6844_(EquipmentSlot.FEET).m_41773_());
	}
}
