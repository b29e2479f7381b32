// Stand-in for Bukkit 1.8.8's Vector, written for this project (not Bukkit's code).
package org.bukkit.util;

import java.util.Locale;

public class Vector implements Cloneable {
	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector setY(double value) {
		y = value;
		return this;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}

	@Override
	public String toString() {
		// One decimal, space-separated, unlike Bukkit's comma-joined full values.
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
	}
}
