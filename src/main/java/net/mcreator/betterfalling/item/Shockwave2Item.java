/*
 * A plain item with default properties, reported by shockwave_2 entities.
 */
package net.mcreator.betterfalling.item;

import net.minecraft.world.item.Item;

public class Shockwave2Item extends Item {
	public Shockwave2Item() {
		super(new Item.Properties());
	}
}
