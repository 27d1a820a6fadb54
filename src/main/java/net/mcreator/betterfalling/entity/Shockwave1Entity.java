/*
 * An arrow-type projectile that reports the SHOCKWAVE_1 item as its item; BetterFallingModEntities
 * registers its entity type.
 */
package net.mcreator.betterfalling.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.EntityType;

import net.mcreator.betterfalling.init.BetterFallingModItems;

public class Shockwave1Entity extends AbstractArrow implements ItemSupplier {
	public Shockwave1Entity(EntityType<? extends Shockwave1Entity> type, Level world) {
		super(type, world);
	}

	/**
	 * Builds a new stack on every call. This works only after the item registry is filled, and the
	 * test checks that the renderer draws this item.
	 */
	@Override
	public ItemStack m_7846_() {
		return new ItemStack(BetterFallingModItems.SHOCKWAVE_1.get());
	}
}
