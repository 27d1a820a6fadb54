// Stand-in for the game's EquipmentSlot: the armour slots the mod reads.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	FEET, LEGS, CHEST, HEAD
}
