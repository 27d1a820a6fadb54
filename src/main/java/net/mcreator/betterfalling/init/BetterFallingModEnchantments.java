/*
 * Registers the mod's two enchantments under the "better_falling" namespace through a Forge
 * deferred register. Its suppliers run only when the enchantment registry is built, so each
 * instance is created then rather than when this class loads.
 */
package net.mcreator.betterfalling.init;

import net.mcreator.betterfalling.enchantment.HeroicGroundingEnchantment;
import net.mcreator.betterfalling.enchantment.LeapChargeEnchantment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterFallingModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "better_falling");
	public static final RegistryObject<Enchantment> HEROIC_GROUNDING = REGISTRY.register("heroic_grounding", () -> new HeroicGroundingEnchantment());
	/**
	 * This enchantment is built with the legs slot as its only equipment slot.
	 */
	public static final RegistryObject<Enchantment> LEAP_CHARGE = REGISTRY.register("leap_charge", () -> new LeapChargeEnchantment(EquipmentSlot.LEGS));
}
