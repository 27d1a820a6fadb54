/*
 * Applies a charged upward jump when the jump key is released. It runs only when the entity passes
 * m_20096_ and its leg-slot item has a nonzero LEAP_CHARGE result. It reads the spb_1, spb_2 and
 * spb_3 flags from the synced player-variables capability, in that order. Each flag that is set
 * passes an upward Vec3 to m_20256_, plays a sound, emits particles that grow with the level,
 * resets spb_time and clears its own flag at once. The other two flags are cleared, and a closing
 * animation is set, in work queued through queueServerWork with a delay argument of 5, 10 or 20.
 */
package net.mcreator.betterfalling.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.betterfalling.BetterFallingMod;
import net.mcreator.betterfalling.init.BetterFallingModEnchantments;
import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SpeedJumpOnKeyReleasedProcedure {

	/**
	 * The sound and the immediate particles use x, y and z. The queued particles read the entity's
	 * position when they run, so they follow the entity upward. A null entity returns before any
	 * state is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only fires when grounded and wearing leggings with the leap charge enchantment
		if (entity.m_20096_() && EnchantmentHelper.m_44843_(BetterFallingModEnchantments.LEAP_CHARGE.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
			{
				// Each write sits in its own braced block so the lambda captures an effectively
				// final local and _setval can be reused as a name. spb_start is cleared before any
				// level flag is checked, so every qualifying release resets it even when no level
				// is set.
				boolean _setval = false;
				// ifPresent does nothing if the entity lacks the capability. syncPlayerVariables
				// follows every write so the changed value is pushed on.
				entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spb_start = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// speedstartend is set first. If a level flag is set below, speedboost replaces it in
			// the same call.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
				// get returns null when nothing is stored under this key, and skipping the call
				// avoids a NullPointerException.
				if (animationLayer != null) {
					animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedstartend"))));
				}
			}
			// Charge level 1: small boost
			if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BetterFallingModVariables.PlayerVariables())).spb_1) {
				// The level values are 0.8, 1.1 and 1.6, for spb_1, spb_2 and spb_3 in turn. If
				// the capability is absent, orElse reads a new PlayerVariables, so the branch then
				// depends on that class's field defaults.
				entity.m_20256_(new Vec3(0, 0.8, 0));
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
					if (animationLayer != null) {
						animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboost"))));
					}
				}
				{
					// spb_1 is cleared right after the boost. Each later block calls getCapability
					// again, so it sees the flags as they stand after this write.
					boolean _setval = false;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// When m_5776_ is false, m_5594_ is called with a null first argument. Otherwise
				// m_7785_ is called at the same spot. Both use pitch argument 0 and volume 2.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0, false);
					}
				}
				// These sends run only on a ServerLevel. The second call's trailing arguments are
				// 10, 0.5, 0.0, 0.5 here, and rise to 20, 1.0, 0.0, 1.0 and 40, 2.0, 0.0, 2.0 for
				// the higher levels.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123766_, x, y, z, 10, 0.5, 0.0, 0.5, 0);
				// Ten passes; each adds one particle at x, y, z with a sideways offset drawn
				// between -0.2 and 0.2, and queues one more.
				for (int index0 = 0; index0 < 10; index0++) {
					world.m_7106_(ParticleTypes.f_123796_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.2, 0.2), 0.01, Mth.m_216263_(RandomSource.m_216327_(), -0.2, 0.2));
					// The (int) cast drops the fraction of the double from m_216263_. For example,
					// 2.7 becomes a delay of 2, so the queued particles are staggered across small
					// whole-number delays.
					BetterFallingMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 0, 3), () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0, 0, 0, 0);
					});
				}
				{
					// spb_time goes back to 0 on every level path, so the next charge counts from
					// zero.
					double _setval = 0;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_time = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The other two flags are cleared only after this delay. The lambda keeps
				// references to world and entity until it runs.
				BetterFallingMod.queueServerWork(5, () -> {
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// speedboostend replaces the speedboost animation set above, on the same
					// layer, after the delay.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
						if (animationLayer != null) {
							animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboostend"))));
						}
					}
				});
			}
			// Charge level 2: medium boost
			if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BetterFallingModVariables.PlayerVariables())).spb_2) {
				// Same sequence as level 1 with a stronger vector and a delay argument of 10 for
				// the closing work.
				entity.m_20256_(new Vec3(0, 1.1, 0));
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
					if (animationLayer != null) {
						animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboost"))));
					}
				}
				{
					boolean _setval = false;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123766_, x, y, z, 20, 1.0, 0.0, 1.0, 0);
				// Twenty passes, each adding three immediate particles with offsets up to ±0.4.
				// Each queued task sends two particles at the entity's position at that moment.
				for (int index1 = 0; index1 < 20; index1++) {
					world.m_7106_(ParticleTypes.f_123796_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4), 0.01, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4));
					world.m_7106_(ParticleTypes.f_123744_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4), 0.02, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4));
					world.m_7106_(ParticleTypes.f_175834_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4), 0.02, Mth.m_216263_(RandomSource.m_216327_(), -0.4, 0.4));
					BetterFallingMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 0, 6), () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123755_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0, 0, 0, 0);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175834_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0.01, 0.01, 0.01, 0);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_time = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The closing work clears spb_1 and spb_3, the two flags this block does not clear
				// itself.
				BetterFallingMod.queueServerWork(10, () -> {
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
						if (animationLayer != null) {
							animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboostend"))));
						}
					}
				});
			}
			// Charge level 3: strongest boost
			if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BetterFallingModVariables.PlayerVariables())).spb_3) {
				// Strongest vector. Its closing work is queued with the largest delay argument,
				// 20.
				entity.m_20256_(new Vec3(0, 1.6, 0));
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
					if (animationLayer != null) {
						animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboost"))));
					}
				}
				{
					boolean _setval = false;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 2, 0, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123766_, x, y, z, 40, 2.0, 0.0, 2.0, 0);
				// Thirty passes with offsets up to ±0.7 or ±0.6. Each pass queues two tasks, with
				// random delays from m_216263_ bounds of 0 to 12 and 0 to 5, so the trail spreads
				// over more ticks than at the lower levels.
				for (int index2 = 0; index2 < 30; index2++) {
					world.m_7106_(ParticleTypes.f_123796_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.7, 0.7), 0.01, Mth.m_216263_(RandomSource.m_216327_(), -0.7, 0.7));
					world.m_7106_(ParticleTypes.f_123799_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6), 0.02, Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6));
					world.m_7106_(ParticleTypes.f_123760_, x, y, z, Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6), 0.02, Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6));
					BetterFallingMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 0, 12), () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123755_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0, 0, 0, 0);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123760_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0.1, 0.1, 0.1, 0);
					});
					BetterFallingMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 0, 5), () -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, (entity.m_20185_()), entity.m_20186_(), (entity.m_20189_()), 1, 0, 0, 0, 0);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spb_time = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// spb_1 and spb_2 are cleared here, while spb_3 was already cleared above.
				BetterFallingMod.queueServerWork(20, () -> {
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spb_2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
						if (animationLayer != null) {
							animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedboostend"))));
						}
					}
				});
			}
		}
	}
}
