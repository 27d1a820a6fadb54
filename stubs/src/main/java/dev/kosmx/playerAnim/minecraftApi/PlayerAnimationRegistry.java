// Stand-in for playerAnimator's PlayerAnimationRegistry: reads an animation's name and end tick
// from assets/<namespace>/player_animation/<path>.json on the class path.
package dev.kosmx.playerAnim.minecraftApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new ConcurrentHashMap<>();

	/** The animation with this id, or null when no file holds it. */
	@Nullable
	public static KeyframeAnimation getAnimation(ResourceLocation id) {
		return ANIMATIONS.computeIfAbsent(id, PlayerAnimationRegistry::read);
	}

	@Nullable
	private static KeyframeAnimation read(ResourceLocation id) {
		// Reads the file lazily from the class path and keeps only its name and endTick; the
		// library loads full keyframe data from resource packs when resources reload.
		String path = "assets/" + id.m_135827_() + "/player_animation/" + id.m_135815_() + ".json";
		try (InputStream in = PlayerAnimationRegistry.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher name = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
			Matcher endTick = Pattern.compile("\"endTick\"\\s*:\\s*(\\d+)").matcher(json);
			if (!endTick.find())
				throw new IllegalStateException(path + " has no endTick");
			return new KeyframeAnimation(name.find() ? name.group(1) : id.m_135815_(), Integer.parseInt(endTick.group(1)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
