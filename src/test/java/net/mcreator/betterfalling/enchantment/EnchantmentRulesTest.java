/*
 * Checks the fixed rules of both enchantments. Heroic grounding is expected to have top value 3,
 * the feet category, very rare rarity, m_6591_ true and m_6594_ false, and to reject itself and
 * five vanilla enchantments while accepting leap charge. Leap charge is expected to have 3, the
 * legs category, the opposite flags, to reject itself and to accept f_44967_. The mod loads once
 * for the class because the tests only read definitions.
 */
package net.mcreator.betterfalling.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.betterfalling.init.BetterFallingModEnchantments;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

class EnchantmentRulesTest {
	@BeforeAll
	static void load() {
		Main.start();
	}

	@Test
	void heroicGroundingIsATreasureForBootsThatRefusesItselfAndTheFiveItNames() {
		Enchantment heroic = BetterFallingModEnchantments.HEROIC_GROUNDING.get();
		assertEquals(3, heroic.m_6586_());
		assertEquals(EnchantmentCategory.ARMOR_FEET, heroic.f_44672_);
		assertEquals(Enchantment.Rarity.VERY_RARE, heroic.m_44699_());
		assertTrue(heroic.m_6591_());
		assertFalse(heroic.m_6594_());
		// The list starts with heroic itself, so stacking it with itself is rejected as well.
		for (Enchantment other : List.of(heroic, Enchantments.f_44965_, Enchantments.f_44966_, Enchantments.f_44967_, Enchantments.f_44968_, Enchantments.f_44969_))
			assertFalse(heroic.m_44695_(other));
		assertTrue(heroic.m_44695_(BetterFallingModEnchantments.LEAP_CHARGE.get()));
	}

	@Test
	void leapChargeIsATradeableLeggingsEnchantmentUpToLevelThree() {
		Enchantment leap = BetterFallingModEnchantments.LEAP_CHARGE.get();
		assertEquals(3, leap.m_6586_());
		assertEquals(EnchantmentCategory.ARMOR_LEGS, leap.f_44672_);
		assertFalse(leap.m_6591_());
		assertTrue(leap.m_6594_());
		assertFalse(leap.m_44695_(leap));
		assertTrue(leap.m_44695_(Enchantments.f_44967_));
	}
}
