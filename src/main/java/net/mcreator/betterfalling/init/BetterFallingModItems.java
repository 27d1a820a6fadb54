/*
 * Registers the three shockwave items under the "better_falling" namespace with a Forge deferred
 * register. Each supplier builds a fresh item only when the item registry fires, and the returned
 * handles give access to the item afterwards through get().
 */
package net.mcreator.betterfalling.init;

import net.mcreator.betterfalling.item.Shockwave1Item;
import net.mcreator.betterfalling.item.Shockwave2Item;
import net.mcreator.betterfalling.item.Shockwave3Item;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterFallingModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "better_falling");
	public static final RegistryObject<Item> SHOCKWAVE_2 = REGISTRY.register("shockwave_2", () -> new Shockwave2Item());
	public static final RegistryObject<Item> SHOCKWAVE_1 = REGISTRY.register("shockwave_1", () -> new Shockwave1Item());
	/**
	 * Each name must be unique within the namespace, or the register rejects the duplicate.
	 */
	public static final RegistryObject<Item> SHOCKWAVE_3 = REGISTRY.register("shockwave_3", () -> new Shockwave3Item());
}
