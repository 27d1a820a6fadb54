/*
 * Drives a falling system from player ticks. Each END-phase tick counts airborne ticks in the
 * synced capability value fall_time, which resets to 1 whenever m_20096_() is true. Once fall_time
 * and the second component of m_20184_() pass thresholds, it applies per-tick motion changes and
 * queues delayed tasks through BetterFallingMod.queueServerWork. Those tasks check again one to
 * three ticks later whether the fall has ended, and if so play splash, landing or Heroic Grounding
 * effects. A Heroic Grounding landing sets h_land_stun to 30, which the top of later ticks counts
 * down.
 */
package net.mcreator.betterfalling.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import javax.annotation.Nullable;

import net.mcreator.betterfalling.BetterFallingMod;
import net.mcreator.betterfalling.entity.Shockwave1Entity;
import net.mcreator.betterfalling.entity.Shockwave2Entity;
import net.mcreator.betterfalling.entity.Shockwave3Entity;
import net.mcreator.betterfalling.init.BetterFallingModEnchantments;
import net.mcreator.betterfalling.init.BetterFallingModEntities;
import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps no state of its own. All per-entity state (fall_time, h_land_stun, fast_fall) lives in the
 * BetterFallingModVariables capability, which each step reads fresh and writes back with
 * syncPlayerVariables.
 */
@Mod.EventBusSubscriber
public class BetterfallProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase passes, so the handler runs once per player tick instead of once per
		// phase.
		if (event.phase == TickEvent.Phase.END) {
			// The x, y, z passed here are captured by every lambda queued below. Sounds, particles
			// and shockwaves from a delayed task therefore appear where the entity was when the
			// task was queued, not where it is when the task runs.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry for callers that have no event. The event argument is passed as null and is never read
	 * by the body.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step dereferences the entity, so a null entity ends the call before any
		// capability access.
		if (entity == null)
			return;
		// While the landing stun lasts, pin the entity to the ground
		if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).h_land_stun > 0) {
			{
				// Counts the stun down by one per tick, so a value of 30 set at landing keeps this
				// block running for the next 30 ticks. On an entity without the capability, orElse
				// yields a default holder and ifPresent writes nothing, so that entity's value
				// never changes.
				double _setval = (entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).h_land_stun - 1;
				entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.h_land_stun = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.m_20256_(new Vec3(0, -100, 0));
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 0.01, -10, entity.m_20184_().m_7094_() * 0.01));
			// Zeroed on every stun tick. The Heroic Grounding tasks below zero the same field when
			// they fire.
			entity.f_19789_ = 0;
			{
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
		}
		// After the last tick with m_20096_() true leaves fall_time at 1, n airborne ticks bring
		// it to n + 1. The 40-tick splash check below therefore needs 39 airborne ticks, and the
		// 20-tick fall check needs 19.
		if (entity.m_20096_()) {
			{
				double _setval = 1;
				entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fall_time = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (!entity.m_20096_()) {
			{
				double _setval = (entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time + 1;
				entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fall_time = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Re-queues a splash check on every tick the fast fall continues: fall_time at least 40,
		// second velocity component at most -0.7, none of m_20072_, m_20159_ or m_20068_, and not
		// a LivingEntity with m_21255_() true.
		if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time >= 40 && !entity.m_20072_() && !entity.m_20159_()
				&& (!(entity instanceof LivingEntity _entity && _entity.m_21255_())) && (!entity.m_20068_() && entity.m_20184_().m_7098_() <= -0.7)) {
			BetterFallingMod.queueServerWork(2, () -> {
				// Two ticks later the fall counts as over if fall_time dropped under 20 (a reset
				// to 1), the second velocity component rose above -0.5, or one of m_20072_,
				// m_20159_ or m_20068_ became true. The same test is repeated by the later tasks.
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20 || entity.m_20184_().m_7098_() > -0.5 || entity.m_20072_()
						|| entity.m_20159_() || entity.m_20068_()) {
					// Of the ways a fall can end, only the one where m_20072_() is now true
					// produces the splash.
					if (entity.m_20072_()) {
						// Queues 60 batches of ten particle calls, 600 in all. Each batch waits
						// (int) Mth.m_216263_(random, 0, 3) ticks, which spreads the burst over
						// several ticks. Positions sit 0.4 below the captured y and are offset
						// sideways by m_20205_() times a random factor.
						for (int index0 = 0; index0 < 60; index0++) {
							BetterFallingMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 0, 3), () -> {
								world.m_7106_(ParticleTypes.f_123764_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)), 0, Mth.m_216263_(RandomSource.m_216327_(), 0.6, 1), 0);
								world.m_7106_(ParticleTypes.f_123764_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 1), 0);
								world.m_7106_(ParticleTypes.f_123796_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 3), 0);
								world.m_7106_(ParticleTypes.f_123759_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 1), 0);
								world.m_7106_(ParticleTypes.f_123769_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 1, 0);
								world.m_7106_(ParticleTypes.f_123769_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 3, 0);
								world.m_7106_(ParticleTypes.f_123769_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 5, 0);
								world.m_7106_(ParticleTypes.f_123804_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 3, 0);
								world.m_7106_(ParticleTypes.f_123761_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 5, 0);
								world.m_7106_(ParticleTypes.f_123774_, (x + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), (y - 0.4),
										(z + entity.m_20205_() * Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6)), 0, 1, 0);
							});
						}
						// Plays the same sound twice, at pitch 0.4 and then 1. When m_5776_() is
						// false it is broadcast with m_5594_ and a null player; otherwise m_7785_
						// plays it locally. The same split is used for every sound in this method.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.splash.high_speed")), SoundSource.NEUTRAL, 1.5f,
										0.4f);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.splash.high_speed")),
										SoundSource.NEUTRAL, 1.5f, 0.4f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.splash.high_speed")), SoundSource.NEUTRAL, 1.5f, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.splash.high_speed")),
										SoundSource.NEUTRAL, 1.5f, 1, false);
							}
						}
					}
				}
			});
		}
		// Heroic Grounding landing; the shockwave grows with the enchantment level
		if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time >= 36 && !entity.m_20072_() && !entity.m_20159_()
				&& (!(entity instanceof LivingEntity _entity && _entity.m_21255_())) && (!entity.m_20068_() && entity.m_20184_().m_7098_() <= -0.7)) {
			// fall_time 36 is lower than the 40 of the splash check, so these three tasks begin
			// queueing a few ticks earlier in a long fall. They are queued with delays 3, 2 and 1
			// and so run in the order 1, 2, 3. Each one repeats the end-of-fall test on its own,
			// so a fall that ends between them triggers only the later ones.
			BetterFallingMod.queueServerWork(3, () -> {
				// Needs both an ended fall and a nonzero EnchantmentHelper.m_44843_ level for
				// HEROIC_GROUNDING on the FEET item. Non-living entities are checked against
				// ItemStack.f_41583_ instead.
				if (((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20 || entity.m_20184_().m_7098_() > -0.5
						|| entity.m_20072_() || entity.m_20159_() || entity.m_20068_())
						&& EnchantmentHelper.m_44843_(BetterFallingModEnchantments.HEROIC_GROUNDING.get(), (entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
					// Animations run only when world.m_5776_() is true and the entity is an
					// AbstractClientPlayer. The layer is looked up under
					// better_falling:player_animation, and a null layer skips the animation.
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("better_falling", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
							}
						}
					}
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("better_falling", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
							}
						}
					}
					entity.f_19789_ = 0;
					{
						entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
					}
					{
						double _setval = 30;
						entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.h_land_stun = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			});
			// Only this task spawns shockwaves and touches the boots, and it branches on the
			// enchantment level. Level 1 or less uses Shockwave1 (values 2, 0, speed 0.7, +2).
			// Level 2 uses Shockwave2 (4, 0, speed 1.15, +4). Level 3 and above uses Shockwave3
			// (8, 1, speed 4, +6) and adds a second particle and a lightning bolt.
			BetterFallingMod.queueServerWork(2, () -> {
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20 || entity.m_20184_().m_7098_() > -0.5
						|| entity.m_20072_() || entity.m_20159_() || entity.m_20068_()) {
					if (EnchantmentHelper.m_44843_(BetterFallingModEnchantments.HEROIC_GROUNDING.get(), (entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("better_falling", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
								}
							}
						}
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("better_falling", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
								}
							}
						}
						entity.f_19789_ = 0;
						{
							double _setval = 30;
							entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.h_land_stun = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
								.getEnchantmentLevel(BetterFallingModEnchantments.HEROIC_GROUNDING.get()) <= 1) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")), SoundSource.NEUTRAL, 3,
											0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")),
											SoundSource.NEUTRAL, 3, 0, false);
								}
							}
							// A single particle with zero spread and speed, placed at the captured
							// landing point. It is only sent when the level is a ServerLevel.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
							// Spawns 180 shockwave projectiles at the captured point. Each gets
							// random first and third direction components from m_216263_ in [-0.9,
							// 0.9] and a second component of 0, then goes to m_6686_ with 0.7f and
							// 0. The ServerLevel test sits inside the loop, so on any other level
							// all 180 iterations do nothing.
							for (int index1 = 0; index1 < 180; index1++) {
								if (world instanceof ServerLevel _level) {
									// The anonymous class only serves as an inline factory. It
									// builds the Shockwave1Entity and passes damage, knockback and
									// base to m_36781_ and m_36735_. It then calls m_20225_(true),
									// passes base to m_36767_, and returns the result typed as
									// Projectile.
									Projectile entityToSpawn = new Object() {
										public Projectile getArrow(Level level, float damage, int knockback, byte base) {
											AbstractArrow entityToSpawn = new Shockwave1Entity(BetterFallingModEntities.SHOCKWAVE_1.get(), level);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36767_(base);
											return entityToSpawn;
										}
									}.getArrow(_level, 2, 0, (byte) -12);
									entityToSpawn.m_6034_(x, y, z);
									entityToSpawn.m_6686_(Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 0, Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 0.7f, 0);
									_level.m_7967_(entityToSpawn);
								}
							}
							(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
									.m_41721_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_() + 2);
						} else if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
								.getEnchantmentLevel(BetterFallingModEnchantments.HEROIC_GROUNDING.get()) == 2) {
							// Exactly level 2. It repeats the level-1 sounds and particle but uses
							// Shockwave2 with a higher value and speed.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")), SoundSource.NEUTRAL, 3,
											0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")),
											SoundSource.NEUTRAL, 3, 0, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
							for (int index2 = 0; index2 < 180; index2++) {
								if (world instanceof ServerLevel _level) {
									Projectile entityToSpawn = new Object() {
										public Projectile getArrow(Level level, float damage, int knockback, byte base) {
											AbstractArrow entityToSpawn = new Shockwave2Entity(BetterFallingModEntities.SHOCKWAVE_2.get(), level);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36767_(base);
											return entityToSpawn;
										}
									}.getArrow(_level, 4, 0, (byte) -12);
									entityToSpawn.m_6034_(x, y, z);
									// The speed argument here is 1.15f against 0.7f at level 1, so
									// this ring spreads faster from the same point.
									entityToSpawn.m_6686_(Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 0, Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 1.15f, 0);
									_level.m_7967_(entityToSpawn);
								}
							}
							(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
									.m_41721_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_() + 4);
						} else if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
								.getEnchantmentLevel(BetterFallingModEnchantments.HEROIC_GROUNDING.get()) >= 3) {
							// Any level of 3 or more takes this branch, so levels above 3 behave
							// exactly like 3.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.dragon_fireball.explode")),
											SoundSource.NEUTRAL, 2, 0, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")), SoundSource.NEUTRAL, 3,
											0);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.nether_wood.break")),
											SoundSource.NEUTRAL, 3, 0, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
							// An extra particle type, set 0.2 above the captured y, that only the
							// top branch adds.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123747_, x, y + 0.2, z, 1, 0, 0, 0, 0);
							// Creates a lightning bolt through EntityType.f_20465_ and places it
							// with Vec3.m_82539_ of the captured block position. It calls
							// m_20874_(true) before adding the bolt to the level.
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							for (int index3 = 0; index3 < 180; index3++) {
								if (world instanceof ServerLevel _level) {
									Projectile entityToSpawn = new Object() {
										public Projectile getArrow(Level level, float damage, int knockback, byte base) {
											AbstractArrow entityToSpawn = new Shockwave3Entity(BetterFallingModEntities.SHOCKWAVE_3.get(), level);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36767_(base);
											return entityToSpawn;
										}
									}.getArrow(_level, 8, 1, (byte) -12);
									entityToSpawn.m_6034_(x, y, z);
									// A speed of 4, against 0.7 and 1.15 in the lower branches.
									entityToSpawn.m_6686_(Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 0, Mth.m_216263_(RandomSource.m_216327_(), -0.9, 0.9), 4, 0);
									_level.m_7967_(entityToSpawn);
								}
							}
							(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
									.m_41721_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_() + 6);
						}
					}
				}
			});
			// Runs first of the three tasks, one tick after queueing. It zeroes f_19789_, starts
			// the heroland animation, sets the stun to 30 and applies four short mob effects.
			BetterFallingMod.queueServerWork(1, () -> {
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20 || entity.m_20184_().m_7098_() > -0.5
						|| entity.m_20072_() || entity.m_20159_() || entity.m_20068_()) {
					if (EnchantmentHelper.m_44843_(BetterFallingModEnchantments.HEROIC_GROUNDING.get(), (entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
						entity.f_19789_ = 0;
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("better_falling", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
								}
							}
						}
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("better_falling", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "heroland"))));
								}
							}
						}
						{
							double _setval = 30;
							entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.h_land_stun = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The effects are added only when the entity's own level has m_5776_()
						// false. The arguments are duration 30, 30, 30 and 6 ticks with amplifiers
						// 60, 50, -100 and 4, and the two false flags turn off ambient mode and
						// visible particles.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 60, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 50, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 30, -100, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 6, 4, false, false));
					}
				}
			});
		}
		// The in-fall branch runs on every tick where fall_time is at least 20 and the second
		// velocity component is at most -0.5, with the same exclusions as the splash check.
		// Everything in it therefore repeats or compounds tick after tick.
		if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time >= 20 && !entity.m_20072_() && !entity.m_20159_()
				&& (!(entity instanceof LivingEntity _entity && _entity.m_21255_())) && (!entity.m_20068_() && entity.m_20184_().m_7098_() <= -0.5)) {
			// The wind sound's chance per tick grows with fall speed: the roll passes when
			// Math.random() is at most -0.01 times the second velocity component. At -0.8 that is
			// a 0.8% chance, at -2.0 it is 2%.
			if (entity.m_20184_().m_7098_() <= -0.6 && Math.random() <= entity.m_20184_().m_7098_() * -0.01) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.elytra.flying")), SoundSource.NEUTRAL, 0.1f, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.elytra.flying")), SoundSource.NEUTRAL,
								0.1f, 1, false);
					}
				}
			}
			if (!(entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fast_fall) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("better_falling", "player_animation"));
						if (animation != null && !animation.isActive()) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "fall"))));
						}
					}
				}
			}
			// When the CHEST item is Items.f_42741_, the first and third components grow by 9% and
			// the second shrinks by 2% each tick. Over 10 ticks that compounds to about 2.37 times
			// and 0.82 times.
			if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == Items.f_42741_) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.09, entity.m_20184_().m_7098_() * 0.98, entity.m_20184_().m_7094_() * 1.09));
			}
			// While m_6144_() is true, the second component grows by 1% per tick, about 10.5% over
			// 10 ticks.
			if (entity.m_6144_()) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() * 1.01, entity.m_20184_().m_7094_()));
			}
			if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fast_fall) {
				// With fast_fall set, the first and third components are divided by 5 every tick,
				// leaving 1/25 after two ticks. The second component grows by 6% per tick, about
				// 1.79 times over 10 ticks.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 5, entity.m_20184_().m_7098_() * 1.06, entity.m_20184_().m_7094_() / 5));
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("better_falling", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedfall"))));
						}
					}
				}
				// Two ticks later, the end of the fast fall is detected by the same tests as the
				// fall end or by fast_fall now being false. It then plays speedfallend and keeps
				// 66% of the second velocity component.
				BetterFallingMod.queueServerWork(2, () -> {
					if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20
							|| entity.m_20184_().m_7098_() > -0.5
							|| !(entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fast_fall || entity.m_20072_()
							|| entity.m_20159_() || (entity instanceof LivingEntity _livEnt && _livEnt.m_21255_()) || entity.m_20068_()) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("better_falling", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "speedfallend"))));
								}
							}
						}
						entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() * 0.66, entity.m_20184_().m_7094_()));
					}
				});
			}
			BetterFallingMod.queueServerWork(2, () -> {
				if ((entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterFallingModVariables.PlayerVariables())).fall_time < 20 || entity.m_20184_().m_7098_() > -0.5
						|| entity.m_20072_() || entity.m_20159_() || (entity instanceof LivingEntity _livEnt && _livEnt.m_21255_()) || entity.m_20068_()) {
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("better_falling", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("better_falling", "fallend"))));
							}
						}
					}
					// The command source is built from the entity with permission level 4 and
					// CommandSource.f_80164_. It only runs when m_20194_() is non-null, which the
					// check ensures before performCommand is reached.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"stopsound @p neutral minecraft:item.elytra.flying");
				}
			});
		}
	}
}
