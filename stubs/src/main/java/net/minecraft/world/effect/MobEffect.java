// Stand-in for the game's MobEffect: an effect known by its name.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
