// Stand-in for playerAnimator's PlayerAnimationFactory: the factories that give each client
// player its animation layers, applied in order of priority.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface PlayerAnimationFactory {
	PlayerAnimationFactory.FactoryHolder ANIMATION_DATA_FACTORY = new PlayerAnimationFactory.FactoryHolder();

	IAnimation invoke(AbstractClientPlayer player);

	class FactoryHolder {
		private record Entry(ResourceLocation id, int priority, PlayerAnimationFactory factory) {
		}

		private final List<Entry> factories = new ArrayList<>();

		public synchronized void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) {
			factories.add(new Entry(id, priority, factory));
		}

		public synchronized Map<ResourceLocation, IAnimation> prepareAnimations(AbstractClientPlayer player) {
			Map<ResourceLocation, IAnimation> data = new LinkedHashMap<>();
			factories.stream().sorted(Comparator.comparingInt(Entry::priority)).forEach(entry -> data.put(entry.id(), entry.factory().invoke(player)));
			return data;
		}
	}
}
