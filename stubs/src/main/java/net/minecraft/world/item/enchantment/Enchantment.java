// Stand-in for the game's Enchantment, with the rules the mod's enchantments override.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
	public final EnchantmentCategory f_44672_;
	private final Enchantment.Rarity rarity;

	protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.rarity = rarity;
		this.f_44672_ = category;
	}

	public Enchantment.Rarity m_44699_() {
		return rarity;
	}

	public int m_6586_() {
		return 1;
	}

	/** Whether this enchantment allows the other on the same item. */
	protected boolean m_5975_(Enchantment other) {
		return this != other;
	}

	/** Two enchantments go together only when each allows the other. */
	public final boolean m_44695_(Enchantment other) {
		return this.m_5975_(other) && other.m_5975_(this);
	}

	public boolean m_6591_() {
		return false;
	}

	public boolean m_6594_() {
		return true;
	}

	public enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE
	}
}
