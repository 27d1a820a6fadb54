/*
 * A very rare foot-armour enchantment whose overrides return fixed answers, and which refuses to
 * combine with itself or with five listed vanilla enchantments.
 */
package net.mcreator.betterfalling.enchantment;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class HeroicGroundingEnchantment extends Enchantment {
	public HeroicGroundingEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, slots);
	}

	@Override
	public int m_6586_() {
		return 3;
	}

	@Override
	protected boolean m_5975_(Enchantment ench) {
		// This returns false for this same instance or for any of the five listed fields; any
		// other enchantment passes.
		return this != ench && !List.of(Enchantments.f_44967_, Enchantments.f_44965_, Enchantments.f_44966_, Enchantments.f_44968_, Enchantments.f_44969_).contains(ench);
	}

	@Override
	public boolean m_6591_() {
		return true;
	}

	@Override
	public boolean m_6594_() {
		return false;
	}
}
