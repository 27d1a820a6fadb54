/*
 * A client-to-server message for the accelerate-fall key. It is registered on the shared channel
 * during common setup, and it is encoded as two ints in the order type, then pressedms. On the
 * server, the handler passes the sending player to pressAction, which runs the pressed procedure
 * for type 0 and the released procedure for type 1.
 */
package net.mcreator.betterfalling.network;

import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;

import net.mcreator.betterfalling.procedures.AccelerateFallOnKeyReleasedProcedure;
import net.mcreator.betterfalling.procedures.AccelerateFallOnKeyPressedProcedure;
import net.mcreator.betterfalling.BetterFallingMod;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AccelerateFallMessage {
	/**
	 * type selects the key action: 0 means pressed and 1 means released.
	 */
	int type, pressedms;

	public AccelerateFallMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The reads must follow the write order in buffer(); otherwise the two ints would swap.
	 */
	public AccelerateFallMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(AccelerateFallMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(AccelerateFallMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is deferred to the main server thread, so the procedures change the player and
		// its variables outside the network thread.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		// Marking the packet as handled tells Forge it was consumed; the real work still runs
		// later, in the queued task.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Any type other than 0 or 1 falls through both checks and does nothing.
		if (type == 0) {

			AccelerateFallOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {

			AccelerateFallOnKeyReleasedProcedure.execute(entity);
		}
	}

	/**
	 * This takes the next channel id in the order that common-setup handlers run, alongside
	 * SpeedJumpMessage and the variables sync message.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BetterFallingMod.addNetworkMessage(AccelerateFallMessage.class, AccelerateFallMessage::buffer, AccelerateFallMessage::new, AccelerateFallMessage::handler);
	}
}
