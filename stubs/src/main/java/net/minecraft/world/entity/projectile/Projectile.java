// Stand-in for the game's Projectile: an entity that is shot.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	/** Sets the motion to the given direction at the given speed (the stand-in ignores inaccuracy). */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		m_20256_(length == 0 ? Vec3.f_82478_ : new Vec3(x / length * velocity, y / length * velocity, z / length * velocity));
	}
}
