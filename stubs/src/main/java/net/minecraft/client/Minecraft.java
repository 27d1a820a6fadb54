// Stand-in for the game's client: its local player, the open screen (none), the key mappings,
// and the player's counterpart on the integrated server that the client is connected to.
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public AbstractClientPlayer f_91074_;
	public Object f_91080_;
	public ServerPlayer serverPlayer;
	public final List<KeyMapping> keyMappings = new CopyOnWriteArrayList<>();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
