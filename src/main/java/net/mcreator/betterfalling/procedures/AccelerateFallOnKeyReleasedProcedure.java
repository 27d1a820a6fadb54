/*
 * Clears fast_fall to false on the entity's player variables and syncs them, doing nothing for a
 * null entity or one lacking the capability.
 */
package net.mcreator.betterfalling.procedures;

import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class AccelerateFallOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean _setval = false;
		entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.fast_fall = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
