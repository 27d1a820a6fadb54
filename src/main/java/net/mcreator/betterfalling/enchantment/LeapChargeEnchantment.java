/*
 * Defines a very rare enchantment in the leg-armour category that the caller binds to the given
 * slots.
 */
package net.mcreator.betterfalling.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LeapChargeEnchantment extends Enchantment {
	public LeapChargeEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_LEGS, slots);
	}

	/**
	 * Always returns 3, which the enchantment test expects.
	 */
	@Override
	public int m_6586_() {
		return 3;
	}
}
