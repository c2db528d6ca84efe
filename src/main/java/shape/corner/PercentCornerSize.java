package shape.corner;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.geometry.Size;

import kotlin.jvm.internal.Intrinsics;

/**
 * Corner size given as a percentage of the smaller dimension of the shape.
 *
 * @param percent the percentage of each corner of a shape. The value must be in the range of
 * [0, 100]
 */
public final class PercentCornerSize implements CornerSize {

	public final float percent;

	public PercentCornerSize(float percent) {
		super();
		this.percent = percent;
		// The check runs after assignment, but throwing means no out-of-range instance is ever
		// returned.
		if (percent < 0.0f || percent > 100.0f) {
			throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
		}
	}

	@Override
	public float toPx(long shapeSize, Density density) {
		Intrinsics.checkNotNullParameter(density, "density");
		float minDimen = Math.min(Math.abs(Float.intBitsToFloat((int) (shapeSize >> 32))), Math.abs(Float.intBitsToFloat((int) shapeSize)));
		// Example: 25 percent on a 200 by 80 shape gives 0.25 * 80 = 20.
		return (percent / 100.0f) * minDimen;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PercentCornerSize)) return false;
		PercentCornerSize otherSize = (PercentCornerSize) other;
		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
		// matches Float.hashCode.
		return Float.compare(percent, otherSize.percent) == 0;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(percent);
	}

	@Override
	public String toString() {
		return "CornerSize(size = " + percent + "%)";
	}
}
