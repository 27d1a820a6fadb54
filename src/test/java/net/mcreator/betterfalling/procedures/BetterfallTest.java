/*
 * Covers fall effects. A drop of 30 ends with fall_time 1, the fallend animation and one command
 * that stops the elytra sound. Entering water after 45 ticks of falling plays the high-speed
 * splash and spawns particles, and the chest item f_42741_ pushes sideways speed from 0.1 to above
 * 0.2 within 30 ticks.
 */
package net.mcreator.betterfalling.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.betterfalling.Players;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

class BetterfallTest {
	@BeforeEach
	void start() {
		Main.start();
	}

	@Test
	void aLongFallEndsWithFallendAndStopsTheWindSound() {
		Main.drop(30);
		assertEquals(1, Players.variables(Main.server).fall_time);
		assertEquals("fallend", Players.animation());
		// Exactly one command is expected on landing.
		assertEquals(List.of("stopsound @p neutral minecraft:item.elytra.flying"), Main.server.m_20194_().m_129892_().performed);
	}

	@Test
	void enteringWaterFastSplashes() {
		Main.lift(200);
		Main.ticks(45);
		for (Player player : List.of(Main.client, Main.server))
			player.inWater = true;
		Main.ticks(5);
		assertTrue(Main.server.m_9236_().sounds.stream().anyMatch(sound -> sound.m_11660_().toString().equals("minecraft:entity.player.splash.high_speed")));
		assertFalse(Main.client.m_9236_().particles.isEmpty());
	}

	@Test
	void anElytraChestplateSpeedsUpTheFallSideways() {
		Main.equip(EquipmentSlot.CHEST, Items.f_42741_, null, 0);
		Main.lift(200);
		// A starting sideways speed of 0.1 must more than double within 30 ticks of falling.
		Main.server.m_20256_(new Vec3(0.1, 0, 0));
		Main.ticks(30);
		assertTrue(Main.server.m_20184_().f_82479_ > 0.2);
	}
}
