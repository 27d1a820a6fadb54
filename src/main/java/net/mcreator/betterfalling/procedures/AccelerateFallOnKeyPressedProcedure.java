/*
 * Sets fast_fall to true on the entity's player variables and syncs them; a null entity, or one
 * without that capability, is left untouched.
 */
package net.mcreator.betterfalling.procedures;

import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class AccelerateFallOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean _setval = true;
		entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.fast_fall = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
