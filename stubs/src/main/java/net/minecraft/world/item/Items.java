// Stand-in for the game's Items: the elytra, the one vanilla item the mod looks for.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42741_ = new Item(new Item.Properties());
}
