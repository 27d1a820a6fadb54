/*
 * Starts a speed-jump charge by setting spb_start on the entity's variables and syncing them to
 * its client. A null entity, or one without the capability, is ignored.
 */
package net.mcreator.betterfalling.procedures;

import net.mcreator.betterfalling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class SpeedJumpOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean _setval = true;
		entity.getCapability(BetterFallingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.spb_start = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
