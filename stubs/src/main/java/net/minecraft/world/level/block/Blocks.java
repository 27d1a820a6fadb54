// Stand-in for the game's Blocks: air, the block the mod makes an entity stuck in.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block();
}
