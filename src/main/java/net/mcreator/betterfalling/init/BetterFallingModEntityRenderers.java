/*
 * Client-side only, on the mod bus: when entity renderers are registered, each of the three
 * shockwave entity types is bound to the thrown-item renderer, which draws the entity as a flat
 * item sprite.
 */
package net.mcreator.betterfalling.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterFallingModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// All three shockwaves are drawn the same way.
		event.registerEntityRenderer(BetterFallingModEntities.SHOCKWAVE_2.get(), ThrownItemRenderer::new);
		// get() resolves the registered entity type, so these lookups only work once registration
		// has finished.
		event.registerEntityRenderer(BetterFallingModEntities.SHOCKWAVE_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BetterFallingModEntities.SHOCKWAVE_3.get(), ThrownItemRenderer::new);
	}
}
