// Stand-in for the server: a firework's effect and its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

	public final boolean flicker, trail;
	public final List<Type> types;
	public final List<Color> colors;

	FireworkEffect(Builder b) {
		flicker = b.flicker;
		trail = b.trail;
		types = b.types;
		colors = b.colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		boolean flicker, trail;
		final List<Type> types = new ArrayList<Type>();
		final List<Color> colors = new ArrayList<Color>();

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			types.add(type);
			return this;
		}

		public Builder withColor(Color... c) {
			colors.addAll(Arrays.asList(c));
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) throw new IllegalStateException("A firework effect needs a colour");
			return new FireworkEffect(this);
		}
	}
}
