// Stand-in for Forge's registry implementation: a map from id to object. A registry given a
// factory makes the game's own entries on first lookup (the stand-in has no vanilla data).
package net.minecraftforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new ConcurrentHashMap<>();
	private final Function<ResourceLocation, V> vanilla;

	ForgeRegistry(Function<ResourceLocation, V> vanilla) {
		this.vanilla = vanilla;
	}

	@Override
	public V getValue(ResourceLocation key) {
		return vanilla == null || !"minecraft".equals(key.m_135827_()) ? entries.get(key) : entries.computeIfAbsent(key, vanilla);
	}

	@Override
	public void register(ResourceLocation key, V value) {
		if (entries.putIfAbsent(key, value) != null)
			throw new IllegalStateException("Duplicate registration: " + key);
	}
}
