/*
 * A plain item with default properties, reported by shockwave_3 entities.
 */
package net.mcreator.betterfalling.item;

import net.minecraft.world.item.Item;

public class Shockwave3Item extends Item {
	public Shockwave3Item() {
		super(new Item.Properties());
	}
}
