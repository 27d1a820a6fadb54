// Stand-in for the game's Mth: the one helper the mod calls.
package net.minecraft.util;

public class Mth {
	/** A random double from min (inclusive) to max (exclusive). */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min + random.m_188500_() * (max - min);
	}
}
