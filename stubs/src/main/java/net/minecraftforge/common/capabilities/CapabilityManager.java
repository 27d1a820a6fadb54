// Stand-in for Forge's CapabilityManager: hands out one Capability per type and records the
// types registered through RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();
	static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getType(), Capability::new);
	}

	/** Every capability handed out, for the host to show what a player holds. */
	public static Collection<Capability<?>> all() {
		return CAPABILITIES.values();
	}

	public static boolean isRegistered(Capability<?> capability) {
		return REGISTERED.contains(capability.getName());
	}
}
