/*
 * Corner size in dp, turned into pixels by the density's scale alone, whatever the shape's size;
 * equality and hashing follow the float value.
 */
package shape.corner;

import androidx.compose.ui.unit.Density;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Corner size given as an absolute value in dp.
 */
public final class AbsoluteCornerSize implements CornerSize {

	public final float size;

	public AbsoluteCornerSize(float size) {
		super();
		this.size = size;
	}

	@Override
	public float toPx(long shapeSize, Density density) {
		Intrinsics.checkNotNullParameter(density, "density");
		// Example: size 4 at density 2.5 gives 10 px, and shapeSize plays no part.
		return density.getDensity() * size;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AbsoluteCornerSize)) return false;
		AbsoluteCornerSize otherSize = (AbsoluteCornerSize) other;
		// Objects.equals boxes both floats and uses Float.equals, so NaN equals NaN and 0.0
		// differs from -0.0, in line with Float.hashCode.
		if (!Objects.equals(size, otherSize.size)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(size);
	}

	@Override
	public String toString() {
		return "CornerSize(size = " + size + ".dp)";
	}
}
