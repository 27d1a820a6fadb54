/*
 * A plain item with default properties, reported by shockwave_1 entities.
 */
package net.mcreator.betterfalling.item;

import net.minecraft.world.item.Item;

public class Shockwave1Item extends Item {
	public Shockwave1Item() {
		super(new Item.Properties());
	}
}
