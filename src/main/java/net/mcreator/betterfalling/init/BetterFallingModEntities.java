/*
 * Declares the three shockwave entity types in a deferred register, which the BetterFallingMod
 * constructor attaches to the mod bus. Each type is made from its entity constructor in the MISC
 * category. Its registry name, such as shockwave_1, is both the key and the id the tests look up.
 */
package net.mcreator.betterfalling.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;

import net.mcreator.betterfalling.entity.Shockwave3Entity;
import net.mcreator.betterfalling.entity.Shockwave2Entity;
import net.mcreator.betterfalling.entity.Shockwave1Entity;
import net.mcreator.betterfalling.BetterFallingMod;

public class BetterFallingModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BetterFallingMod.MODID);
	public static final RegistryObject<EntityType<Shockwave2Entity>> SHOCKWAVE_2 = register("shockwave_2", EntityType.Builder.<Shockwave2Entity>m_20704_(Shockwave2Entity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<Shockwave1Entity>> SHOCKWAVE_1 = register("shockwave_1", EntityType.Builder.<Shockwave1Entity>m_20704_(Shockwave1Entity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<Shockwave3Entity>> SHOCKWAVE_3 = register("shockwave_3", EntityType.Builder.<Shockwave3Entity>m_20704_(Shockwave3Entity::new, MobCategory.MISC));

	/**
	 * The builder is captured in a supplier, so m_20712_ runs only when the entity registry is
	 * filled, not when this class loads. The same name serves as the registry key and as the
	 * argument to m_20712_.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
