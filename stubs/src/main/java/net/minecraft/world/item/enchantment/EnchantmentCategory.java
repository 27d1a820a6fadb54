// Stand-in for the game's EnchantmentCategory: which items an enchantment goes on.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
	ARMOR, ARMOR_FEET, ARMOR_LEGS
}
