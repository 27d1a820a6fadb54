// Stand-in for Forge's SimpleChannel: a message is written to bytes with its index and encoder,
// and the other side reads it back with the decoder and runs the handler when that side next
// ticks (the host calls deliver). Only the local player's client is connected.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private static final Queue<Runnable> TO_SERVER = new ConcurrentLinkedQueue<>();
	private static final Queue<Runnable> TO_CLIENT = new ConcurrentLinkedQueue<>();
	private final ResourceLocation name;
	private final List<Codec<?>> codecs = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	private record Codec<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (index != codecs.size())
			throw new IllegalArgumentException("Message index " + index + " out of order on " + name);
		codecs.add(new Codec<>(messageType, encoder, decoder, messageConsumer));
	}

	public <MSG> void sendToServer(MSG message) {
		TO_SERVER.add(packet(message, Minecraft.m_91087_().serverPlayer));
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		if (target.player == Minecraft.m_91087_().serverPlayer)
			TO_CLIENT.add(packet(message, null));
	}

	@SuppressWarnings("unchecked")
	private <MSG> Runnable packet(MSG message, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		for (int index = 0; index < codecs.size(); index++) {
			if (codecs.get(index).type() == message.getClass()) {
				buffer.writeByte(index);
				((Codec<MSG>) codecs.get(index)).encoder().accept(message, buffer);
				return () -> receive(buffer, sender);
			}
		}
		throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void receive(FriendlyByteBuf buffer, ServerPlayer sender) {
		Codec<MSG> codec = (Codec<MSG>) codecs.get(buffer.readByte());
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		codec.handler().accept(codec.decoder().apply(buffer), () -> context);
	}

	/** Runs the messages waiting for the server (true) or the client (false). */
	public static void deliver(boolean toServer) {
		Queue<Runnable> queue = toServer ? TO_SERVER : TO_CLIENT;
		for (Runnable packet; (packet = queue.poll()) != null;)
			packet.run();
	}

	/** Drops every message in flight, for a new connection. */
	public static void clear() {
		TO_SERVER.clear();
		TO_CLIENT.clear();
	}
}
