// Stand-in for the game's Entity: position, motion, the flags the mod reads, and the
// capabilities attached when it is built. Its tick moves it by its motion, lands it on the
// ground at y = 0 and counts the fall distance; gravity pulls it down unless it has none.
package net.minecraft.world.entity;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	private final EntityType<?> type;
	private final Level level;
	private final Collection<ICapabilityProvider> capabilities;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private Vec3 stuckSpeedMultiplier;
	public float f_19789_;
	public boolean onGround = true;
	public boolean inWater;
	public boolean passenger;
	public boolean noGravity;
	public boolean crouching;
	private boolean silent;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		if (CapabilityManager.isRegistered(capability)) {
			for (ICapabilityProvider provider : capabilities) {
				LazyOptional<T> found = provider.getCapability(capability, side);
				if (found.isPresent())
					return found;
			}
		}
		return LazyOptional.empty();
	}

	public void m_8119_() {
		Vec3 motion = deltaMovement;
		if (stuckSpeedMultiplier != null) {
			motion = new Vec3(motion.f_82479_ * stuckSpeedMultiplier.f_82479_, motion.f_82480_ * stuckSpeedMultiplier.f_82480_, motion.f_82481_ * stuckSpeedMultiplier.f_82481_);
			stuckSpeedMultiplier = null;
			deltaMovement = Vec3.f_82478_;
		}
		double y = position.f_82480_ + motion.f_82480_;
		// The ground is a flat plane at y = 0 here; the game collides with the level's blocks.
		onGround = y <= 0;
		if (onGround) {
			y = 0;
			f_19789_ = 0;
			deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
		} else if (motion.f_82480_ < 0) {
			f_19789_ -= (float) motion.f_82480_;
		}
		position = new Vec3(position.f_82479_ + motion.f_82479_, y, position.f_82481_ + motion.f_82481_);
		if (!noGravity)
			deltaMovement = new Vec3(deltaMovement.f_82479_, (deltaMovement.f_82480_ - 0.08) * 0.98, deltaMovement.f_82481_);
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	/** Slows the next move by the multiplier, as a block like cobweb does, and clears the fall. */
	public void m_7601_(BlockState state, Vec3 multiplier) {
		this.f_19789_ = 0;
		this.stuckSpeedMultiplier = multiplier;
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public Vec3 m_20182_() {
		return position;
	}

	public void m_6034_(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void m_20219_(Vec3 position) {
		this.position = position;
	}

	/**
	 * Always (0, 0) in this stub; the game gives the entity's pitch and yaw.
	 */
	public Vec2 m_20155_() {
		return new Vec2(0, 0);
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean m_20072_() {
		return inWater;
	}

	public boolean m_20159_() {
		return passenger;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public boolean m_6144_() {
		return crouching;
	}

	/**
	 * A fixed 0.6 for every entity here; the game gives the width of the entity type's box.
	 */
	public float m_20205_() {
		return 0.6F;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean m_20067_() {
		return silent;
	}

	/**
	 * The class's simple name here; the game gives the custom name or the entity type's
	 * description.
	 */
	public Component m_7755_() {
		return Component.m_237113_(getClass().getSimpleName());
	}

	public Component m_5446_() {
		return m_7755_();
	}
}
