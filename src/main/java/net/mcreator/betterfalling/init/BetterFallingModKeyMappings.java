/*
 * Client-only key bindings for accelerate-fall (left Control) and speed jump (R). Each binding
 * compares the new down state with its own last one, so only a change acts. A press sends action 0
 * to the server and runs the same handler locally, and a release sends action 1 with the held time
 * in milliseconds. On each client tick where Minecraft's f_91080_ is null, m_90859_ is called on
 * both bindings.
 */
package net.mcreator.betterfalling.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.betterfalling.BetterFallingMod;
import net.mcreator.betterfalling.network.AccelerateFallMessage;
import net.mcreator.betterfalling.network.SpeedJumpMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterFallingModKeyMappings {
	public static final KeyMapping ACCELERATE_FALL = new KeyMapping("key.better_falling.accelerate_fall", GLFW.GLFW_KEY_LEFT_CONTROL, "key.categories.movement") {
		// This per-binding memory of the last state means repeated calls with an unchanged state
		// do nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BetterFallingMod.PACKET_HANDLER.sendToServer(new AccelerateFallMessage(0, 0));
				// The handler also runs on the client with the local player, so the client applies
				// the action alongside the server copy.
				AccelerateFallMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// This is the start time for the held duration worked out on release.
				ACCELERATE_FALL_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// how long the key was held, in milliseconds
				int dt = (int) (System.currentTimeMillis() - ACCELERATE_FALL_LASTPRESS);
				// For example, a key pressed at 5000 ms and released at 5350 ms gives dt 350, sent
				// with action 1.
				BetterFallingMod.PACKET_HANDLER.sendToServer(new AccelerateFallMessage(1, dt));
				AccelerateFallMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SPEED_JUMP = new KeyMapping("key.better_falling.speed_jump", GLFW.GLFW_KEY_R, "key.categories.movement") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BetterFallingMod.PACKET_HANDLER.sendToServer(new SpeedJumpMessage(0, 0));
				SpeedJumpMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SPEED_JUMP_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SPEED_JUMP_LASTPRESS);
				BetterFallingMod.PACKET_HANDLER.sendToServer(new SpeedJumpMessage(1, dt));
				SpeedJumpMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * These are declared after the bindings but are only read inside their methods on key events,
	 * after class initialisation, so the textual order does not matter.
	 */
	private static long ACCELERATE_FALL_LASTPRESS = 0;
	private static long SPEED_JUMP_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ACCELERATE_FALL);
		event.register(SPEED_JUMP);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				ACCELERATE_FALL.m_90859_();
				SPEED_JUMP.m_90859_();
			}
		}
	}
}
