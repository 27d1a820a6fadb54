// Stand-in for the game's start, and the example that plays the host's part: it loads the mod as
// Forge would, makes one player with a client copy and a server copy, each on its own Level, and
// runs the steps given as arguments, printing after each one what the mod did. Steps:
//   boots:LEVEL     boots with heroic_grounding at LEVEL (0: no enchantment)
//   leggings:LEVEL  leggings with leap_charge at LEVEL (0: no enchantment)
//   elytra          an elytra in the chest slot
//   drop:HEIGHT     lift the player to HEIGHT and tick until landed (at most 600 ticks)
//   lift:HEIGHT     lift the player to HEIGHT off the ground, without ticking
//   water           the player is in water from now on (for a player already falling)
//   crouch          the player crouches from now on
//   press:KEY, release:KEY   a mod key: accelerate_fall or speed_jump
//   tick:N          tick N times
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static final int MAX_FALL_TICKS = 600;
	public static AbstractClientPlayer client;
	public static ServerPlayer server;

	/** Loads the mod (once) and connects a new player: a client copy and a server copy. */
	public static void start() {
		ModLoader.load(Dist.CLIENT);
		SimpleChannel.clear();
		server = new ServerPlayer(new ServerLevel(new MinecraftServer()));
		client = new AbstractClientPlayer(new Level(true, null));
		Minecraft.m_91087_().serverPlayer = server;
		Minecraft.m_91087_().f_91074_ = client;
	}

	/** One game tick: the client, then the server, each side taking the messages sent to it. */
	public static void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		tick(client);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		SimpleChannel.deliver(true);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		tick(server);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		SimpleChannel.deliver(false);
	}

	/** That many game ticks. */
	public static void ticks(int count) {
		for (int i = 0; i < count; i++)
			tick();
	}

	private static void tick(Player player) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		player.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	/** Puts a new item, with the mod's enchantment at that level when the level is above 0, in the slot of both copies. */
	public static void equip(EquipmentSlot slot, Item item, String enchantment, int level) {
		for (Player player : List.of(client, server)) {
			ItemStack stack = new ItemStack(item);
			if (level > 0)
				stack.m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("better_falling", enchantment)), level);
			player.m_8061_(slot, stack);
		}
	}

	/** Lifts both copies to the height, off the ground. */
	public static void lift(double height) {
		for (Player player : List.of(client, server)) {
			player.m_6034_(player.m_20185_(), height, player.m_20189_());
			player.onGround = false;
		}
	}

	/** Lifts both copies to the height and ticks until both have landed; the ticks it took. */
	public static int drop(double height) {
		lift(height);
		int ticks = 0;
		while (ticks < MAX_FALL_TICKS && !(client.m_20096_() && server.m_20096_())) {
			tick();
			ticks++;
		}
		return ticks;
	}

	/** Presses or releases the mod's key of that name, as the game's keyboard handler does. */
	public static void key(String name, boolean down) {
		Minecraft.m_91087_().keyMappings.stream().filter(key -> key.m_90860_().equals("key.better_falling." + name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No key " + name)).m_7249_(down);
	}

	public static void main(String[] args) {
		start();
		for (String step : args) {
			String[] parts = step.split(":", 2);
			String value = parts.length > 1 ? parts[1] : "";
			switch (parts[0]) {
				case "boots" -> equip(EquipmentSlot.FEET, new Item(new Item.Properties()), "heroic_grounding", Integer.parseInt(value));
				case "leggings" -> equip(EquipmentSlot.LEGS, new Item(new Item.Properties()), "leap_charge", Integer.parseInt(value));
				case "elytra" -> equip(EquipmentSlot.CHEST, Items.f_42741_, null, 0);
				case "drop" -> System.out.println("landed after " + drop(Double.parseDouble(value)) + " ticks");
				case "lift" -> lift(Double.parseDouble(value));
				case "water" -> List.of(client, server).forEach(player -> player.inWater = true);
				case "crouch" -> List.of(client, server).forEach(player -> player.crouching = true);
				case "press", "release" -> key(value, parts[0].equals("press"));
				case "tick" -> ticks(Integer.parseInt(value));
				default -> throw new IllegalArgumentException("Unknown step " + step);
			}
			report(step);
		}
	}

	/** Prints what the mod did since the last step, then forgets it. */
	private static void report(String step) {
		System.out.println("== " + step);
		for (Player player : List.of(server, client)) {
			String side = player == server ? "server" : "client";
			for (Capability<?> capability : CapabilityManager.all())
				player.getCapability(capability, null).ifPresent(variables -> System.out.println("  " + side + " variables: " + fields(variables)));
			Vec3 motion = player.m_20184_();
			System.out.printf("  %s y %.2f, motion (%.3f, %.3f, %.3f), on ground %b%n", side, player.m_20186_(), motion.f_82479_, motion.f_82480_, motion.f_82481_, player.m_20096_());
			Level level = player.m_9236_();
			System.out.println("  " + side + " sounds: " + level.sounds.stream().map(sound -> sound.m_11660_().toString()).collect(Collectors.joining(", ")));
			System.out.println("  " + side + " particles: " + level.particles);
			System.out.println("  " + side + " entities added: " + level.entities.stream().collect(Collectors.groupingBy(entity -> String.valueOf(entity.m_6095_()), TreeMap::new, Collectors.counting())));
			level.sounds.clear();
			level.particles.clear();
			level.entities.clear();
		}
		System.out.println("  effects: " + server.m_21221_().values().stream().map(effect -> effect.m_19544_().name() + " " + effect.m_19557_()).toList());
		client.animationData.forEach((id, layer) -> {
			if (layer instanceof ModifierLayer<?> modifier && modifier.getAnimation() instanceof KeyframeAnimationPlayer animation)
				System.out.println("  animation " + id + ": " + animation.getData().name + (animation.isActive() ? "" : " (ended)"));
		});
		System.out.println("  boot damage: " + server.m_6844_(EquipmentSlot.FEET).m_41773_());
		List<String> commands = server.m_20194_().m_129892_().performed;
		System.out.println("  commands: " + commands);
		commands.clear();
	}

	private static String fields(Object object) {
		Map<String, Object> values = new TreeMap<>();
		for (Field field : object.getClass().getFields()) {
			try {
				values.put(field.getName(), field.get(object));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return values.toString();
	}
}
