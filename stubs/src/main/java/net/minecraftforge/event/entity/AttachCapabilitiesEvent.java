// Stand-in for Forge's AttachCapabilitiesEvent, posted on the Forge bus when an object is built.
package net.minecraftforge.event.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		if (capabilities.putIfAbsent(key, provider) != null)
			throw new IllegalStateException("Duplicate capability key: " + key);
	}

	/**
	 * Returns only the providers; Forge's version returns a read-only map keyed by the capability
	 * keys.
	 */
	public Collection<ICapabilityProvider> getCapabilities() {
		return Collections.unmodifiableCollection(capabilities.values());
	}
}
