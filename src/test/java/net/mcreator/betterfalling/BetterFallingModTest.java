/*
 * Loads the mod through Main and checks several things: each shockwave id maps to an item and an
 * entity type whose renderer draws that item, both enchantments and both key mappings exist, the
 * animation layer is registered, and one tick of falling sets fall_time. It also checks that
 * queued server work fires exactly once.
 */
package net.mcreator.betterfalling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;

class BetterFallingModTest {
	@BeforeEach
	void start() {
		Main.start();
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void loadingFillsTheRegistriesAndRegistersTheClientParts() {
		var renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
		for (String id : List.of("shockwave_1", "shockwave_2", "shockwave_3")) {
			var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("better_falling", id));
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("better_falling", id));
			// Creates a shockwave of this type in the server player's level, so the renderer can
			// be asked which item it shows.
			AbstractArrow shockwave = (AbstractArrow) type.m_20615_(Main.server.m_9236_());
			assertEquals(item, ((ThrownItemRenderer) renderers.get(type)).render((AbstractArrow & ItemSupplier) shockwave).m_41720_());
		}
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("better_falling", "heroic_grounding")));
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("better_falling", "leap_charge")));
		// Exactly these two key names are expected, in this order.
		assertEquals(List.of("key.better_falling.accelerate_fall", "key.better_falling.speed_jump"), Minecraft.m_91087_().keyMappings.stream().map(KeyMapping::m_90860_).toList());
		assertTrue(Main.client.animationData.containsKey(new ResourceLocation("better_falling", "player_animation")));
		// After a lift of 10 and a single tick, fall_time is expected to be exactly 1.
		Main.lift(10);
		Main.tick();
		assertEquals(1, Players.variables(Main.server).fall_time);
	}

	@Test
	void queuedWorkRunsAfterThatManyServerTicks() {
		int[] runs = {0};
		// Trace: the entry starts at 3, two ticks bring it to 1 and nothing runs, the third tick
		// brings it to 0 so it runs and is removed, and three more ticks add nothing.
		BetterFallingMod.queueServerWork(3, () -> runs[0]++);
		Main.ticks(2);
		assertEquals(0, runs[0]);
		Main.tick();
		assertEquals(1, runs[0]);
		Main.ticks(3);
		assertEquals(1, runs[0]);
	}
}
