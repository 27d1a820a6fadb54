// Stand-in for Forge's IForgeRegistry: ids mapped to the game objects of one kind.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	V getValue(ResourceLocation key);

	void register(ResourceLocation key, V value);
}
