/*
 * An arrow-type projectile that reports the SHOCKWAVE_3 item as its item; BetterFallingModEntities
 * registers its entity type.
 */
package net.mcreator.betterfalling.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.EntityType;

import net.mcreator.betterfalling.init.BetterFallingModItems;

public class Shockwave3Entity extends AbstractArrow implements ItemSupplier {
	public Shockwave3Entity(EntityType<? extends Shockwave3Entity> type, Level world) {
		super(type, world);
	}

	/**
	 * Builds a new stack on every call. This works only after the item registry is filled, and the
	 * test checks that the renderer draws this item.
	 */
	@Override
	public ItemStack m_7846_() {
		return new ItemStack(BetterFallingModItems.SHOCKWAVE_3.get());
	}
}
