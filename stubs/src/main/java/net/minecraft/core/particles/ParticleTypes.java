// Stand-in for the game's ParticleTypes: the particles the mod emits, named by their fields.
package net.minecraft.core.particles;

/**
 * Each particle's name is its own field name, not the registry id the game gives it, so printed
 * particle counts show these names.
 */
public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = new SimpleParticleType("f_123744_");
	public static final SimpleParticleType f_123747_ = new SimpleParticleType("f_123747_");
	public static final SimpleParticleType f_123755_ = new SimpleParticleType("f_123755_");
	public static final SimpleParticleType f_123759_ = new SimpleParticleType("f_123759_");
	public static final SimpleParticleType f_123760_ = new SimpleParticleType("f_123760_");
	public static final SimpleParticleType f_123761_ = new SimpleParticleType("f_123761_");
	public static final SimpleParticleType f_123764_ = new SimpleParticleType("f_123764_");
	public static final SimpleParticleType f_123766_ = new SimpleParticleType("f_123766_");
	public static final SimpleParticleType f_123769_ = new SimpleParticleType("f_123769_");
	public static final SimpleParticleType f_123774_ = new SimpleParticleType("f_123774_");
	public static final SimpleParticleType f_123777_ = new SimpleParticleType("f_123777_");
	public static final SimpleParticleType f_123796_ = new SimpleParticleType("f_123796_");
	public static final SimpleParticleType f_123799_ = new SimpleParticleType("f_123799_");
	public static final SimpleParticleType f_123804_ = new SimpleParticleType("f_123804_");
	public static final SimpleParticleType f_123813_ = new SimpleParticleType("f_123813_");
	public static final SimpleParticleType f_175834_ = new SimpleParticleType("f_175834_");
}
