// Stand-in for the game's Direction: the side a capability is asked for from.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
