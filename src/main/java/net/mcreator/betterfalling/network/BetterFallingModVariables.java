/*
 * Keeps per-player state as a Forge capability and mirrors it to that player's client. Common
 * setup registers the sync message, capability registration declares PlayerVariables, and every
 * Player entity gets its own provider when its capabilities are attached. Server code changes the
 * fields and then calls syncPlayerVariables, which sends all eight fields to that player. The
 * client handler copies them into the local player's capability, so the write order in buffer()
 * and the read order in the decoding constructor must stay the same.
 */
package net.mcreator.betterfalling.network;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import net.mcreator.betterfalling.BetterFallingMod;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterFallingModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		BetterFallingMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * The token resolves the capability by type, and getCapability compares against this object by
	 * identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * With no bus named, this subscriber listens on the game event bus, where
	 * AttachCapabilitiesEvent fires.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players receive the variables; the test checks that a shockwave entity has
			// none.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("better_falling", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional hands out that same object.
		 * Changes made through getCapability therefore edit the player's state in place.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored. Any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * A new player starts with every flag false and every number 0.
	 */
	public static class PlayerVariables {
		public boolean fast_fall = false;
		public double fall_time = 0;
		public double h_land_stun = 0;
		public double spb_time = 0;
		public boolean spb_start = false;
		public boolean spb_1 = false;
		public boolean spb_2 = false;
		public boolean spb_3 = false;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer gets a message; on a client player or a non-player this does
			// nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				BetterFallingMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * The decoding order is one boolean, three doubles, then four booleans, exactly mirroring
		 * buffer(); adding a field means changing both places.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.fast_fall = buffer.readBoolean();
			this.data.fall_time = buffer.readDouble();
			this.data.h_land_stun = buffer.readDouble();
			this.data.spb_time = buffer.readDouble();
			this.data.spb_start = buffer.readBoolean();
			this.data.spb_1 = buffer.readBoolean();
			this.data.spb_2 = buffer.readBoolean();
			this.data.spb_3 = buffer.readBoolean();
		}

		/**
		 * This keeps a reference to the live variables rather than a copy.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.fast_fall);
			buffer.writeDouble(message.data.fall_time);
			buffer.writeDouble(message.data.h_land_stun);
			buffer.writeDouble(message.data.spb_time);
			buffer.writeBoolean(message.data.spb_start);
			buffer.writeBoolean(message.data.spb_1);
			buffer.writeBoolean(message.data.spb_2);
			buffer.writeBoolean(message.data.spb_3);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Reads the capability of f_91074_ on the object from m_91087_. If that player
				// lacks one, the values go into a throwaway PlayerVariables and are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.fast_fall = message.data.fast_fall;
				variables.fall_time = message.data.fall_time;
				variables.h_land_stun = message.data.h_land_stun;
				variables.spb_time = message.data.spb_time;
				variables.spb_start = message.data.spb_start;
				variables.spb_1 = message.data.spb_1;
				variables.spb_2 = message.data.spb_2;
				variables.spb_3 = message.data.spb_3;
			});
			context.setPacketHandled(true);
		}
	}
}
