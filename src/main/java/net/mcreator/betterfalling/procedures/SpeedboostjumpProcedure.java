/*
 * Drives a tiered charge for players whose leggings carry the Leap Charge enchantment, running
 * once per player tick. While the capability flag spb_start is true and entity.m_20096_() holds,
 * each tick with the enchantment adds 1.0 to spb_time, pins sideways motion and, on a client
 * player, starts an animation. Thresholds at 40, 80 and 120 set the flags spb_1, spb_2 and spb_3,
 * with higher tiers needing enchantment levels above 1 and above 2. Each threshold plays a riptide
 * sound once and emits particle bursts. Every capability write is followed by syncPlayerVariables,
 * and the order of the tier blocks decides which flag ends up set.
 */
package net.mcreator.betterfalling.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import javax.annotation.Nullable;

import net.mcreator.betterfalling.init.BetterFallingModEnchantments;
import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the class on the Forge event bus, so the static onPlayerTick below is
 * called without manual registration.
 */
@Mod.EventBusSubscriber
public class SpeedboostjumpProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; keeping only END runs the charge
		// logic once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it forwards a null event to the private overload.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, the lookup falls back to a new PlayerVariables, so its
		// default spb_start decides; every later read in this method uses the same fallback.
		if (entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables()).spb_start) {
			if (entity.m_20096_()) {
				// charging with Leap Charge leggings: count ticks and hold the player in place
				if (EnchantmentHelper.m_44843_(BetterFallingModEnchantments.LEAP_CHARGE.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						// The layer is looked up by its key on every tick, and a null layer skips
						// the animation. The isActive check stops the speedstart clip from
						// restarting each tick.
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
						if (animation != null && !animation.isActive()) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedstart"))));
						}
					}
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						// Reads spb_time through a second capability lookup, writes back that
						// value plus 1.0, then syncs. At 20 ticks per second, the thresholds 40,
						// 80 and 120 are 2, 4 and 6 seconds of charging.
						capability.spb_time = (entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time + 1.0;
						capability.syncPlayerVariables(entity);
					});
					// Applied only where m_5776_() is false, for 2 ticks at amplifier 20 with both
					// flags false. It is reapplied on each charging tick, so it lapses about 2
					// ticks after charging stops.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 20, false, false));
					// Keeps the y component of m_20184_() and zeroes x and z, so the player cannot
					// drift sideways while charging.
					entity.m_20256_(new Vec3(0, entity.m_20184_().m_7098_(), 0));
				}
				// This check and the later threshold checks sit outside the Leap Charge test. An
				// spb_time already at 40 keeps setting spb_1 and emitting particles on each tick,
				// even after the leggings change.
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time >= 40) {
					{
						boolean _setval = true;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Per-tick trail. The first particle gets zero for its last three arguments;
					// the second draws x and z from Mth.m_216263_ between -0.1 and 0.1, with 0.1
					// in the middle.
					world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, 0, 0, 0);
					world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
				}
				// Exact equality fires on a single tick. Because spb_time grows by 1.0, a count
				// that starts from a whole number meets 40 once, so the sound and the 5-iteration
				// burst do not repeat.
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time == 40) {
					if (world instanceof Level _level) {
						// Where m_5776_() is false, m_5594_ is called with a null first argument;
						// otherwise m_7785_ plays the same sound locally at volume 0.2 and pitch
						// 0.4.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_1")), SoundSource.NEUTRAL, 0.2F, 0.4F);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_1")), SoundSource.NEUTRAL, 0.2F, 0.4F, false);
						}
					}
					for (int index0 = 0; index0 < 5; index0++) {
						world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
					}
				}
				// Tier 2 needs a Leap Charge level of at least 2; at level 1 the charge never gets
				// past spb_1.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).getEnchantmentLevel(BetterFallingModEnchantments.LEAP_CHARGE.get()) > 1) {
					if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time >= 80) {
						{
							boolean _setval = true;
							entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spb_2 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Clearing spb_1 has to come after the tier-1 block, which sets it
							// true on the same tick. At spb_time 85, for example, spb_1 goes true
							// and then false, leaving spb_2 set.
							boolean _setval = false;
							entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spb_1 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						world.m_7106_(ParticleTypes.f_123744_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
					}
					// Same single-tick rule as at 40. Tier 2 uses riptide_2 at volume 0.8 and
					// pitch 0.2, with bursts of 10 and 5 iterations.
					if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time == 80) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_2")), SoundSource.NEUTRAL, 0.8F, 0.2F);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_2")), SoundSource.NEUTRAL, 0.8F, 0.2F, false);
							}
						}
						for (int index1 = 0; index1 < 10; index1++) {
							world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 0.2, Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3));
							world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						}
						for (int index2 = 0; index2 < 5; index2++) {
							world.m_7106_(ParticleTypes.f_123744_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						}
					}
					// Nested inside the tier-2 check, so tier 3 needs level 3 or more.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).getEnchantmentLevel(BetterFallingModEnchantments.LEAP_CHARGE.get()) > 2) {
						if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time >= 120) {
							{
								boolean _setval = true;
								entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spb_3 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// Clears the spb_2 that was set true earlier on this tick. At
								// spb_time 120 with level 3, spb_1 and spb_2 are each set and then
								// cleared, so spb_3 is the only one of the three left true.
								boolean _setval = false;
								entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spb_2 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 0.2, Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3));
							world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
							world.m_7106_(ParticleTypes.f_123760_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						}
						// Final one-shot at 120: riptide_3 at volume 1.2 and pitch 0.0, then
						// bursts of 30 and 15 iterations, with the first particle's bounds widened
						// to -0.5 and 0.5.
						if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).spb_time == 120) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_3")), SoundSource.NEUTRAL, 1.2F, 0.0F);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.riptide_3")), SoundSource.NEUTRAL, 1.2F, 0.0F, false);
								}
							}
							for (int index3 = 0; index3 < 30; index3++) {
								world.m_7106_(ParticleTypes.f_123796_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5), 0.3, Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5));
								world.m_7106_(ParticleTypes.f_123777_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
							}
							for (int index4 = 0; index4 < 15; index4++) {
								world.m_7106_(ParticleTypes.f_123760_, x, (y + 0.2), z, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.1, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
							}
						}
					}
				}
			}
		}
	}
}
