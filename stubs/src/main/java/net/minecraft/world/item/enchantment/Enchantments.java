// Stand-in for the game's Enchantments: the five protection enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
	public static final Enchantment f_44965_ = protection(EnchantmentCategory.ARMOR);
	public static final Enchantment f_44966_ = protection(EnchantmentCategory.ARMOR);
	public static final Enchantment f_44967_ = protection(EnchantmentCategory.ARMOR_FEET);
	public static final Enchantment f_44968_ = protection(EnchantmentCategory.ARMOR);
	public static final Enchantment f_44969_ = protection(EnchantmentCategory.ARMOR);

	private static Enchantment protection(EnchantmentCategory category) {
		// Unlike the game's, these five all combine freely and share one rarity and slot.
		return new Enchantment(Enchantment.Rarity.UNCOMMON, category, new EquipmentSlot[] {EquipmentSlot.FEET}) {
			@Override
			public int m_6586_() {
				return 4;
			}
		};
	}
}
