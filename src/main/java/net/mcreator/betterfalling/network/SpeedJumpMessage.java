/*
 * A client-to-server message for the speed-jump key, built like AccelerateFallMessage: two ints,
 * registered on the shared channel at common setup, and handled on the server thread. Type 0 sets
 * spb_start through the pressed procedure. Type 1 hands the player's level and position to the
 * released procedure.
 */
package net.mcreator.betterfalling.network;

import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;

import net.mcreator.betterfalling.procedures.SpeedJumpOnKeyReleasedProcedure;
import net.mcreator.betterfalling.procedures.SpeedJumpOnKeyPressedProcedure;
import net.mcreator.betterfalling.BetterFallingMod;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpeedJumpMessage {
	int type, pressedms;

	public SpeedJumpMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public SpeedJumpMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(SpeedJumpMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SpeedJumpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// The position is read when the queued task runs on the server, not when the key changed
		// on the client.
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Any type other than 0 or 1 does nothing, although the level and position are still read
		// first.
		if (type == 0) {

			SpeedJumpOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {

			SpeedJumpOnKeyReleasedProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Takes the next channel id in the same sequence as the other messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BetterFallingMod.addNetworkMessage(SpeedJumpMessage.class, SpeedJumpMessage::buffer, SpeedJumpMessage::new, SpeedJumpMessage::handler);
	}
}
