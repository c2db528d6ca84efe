package shape.corner;

import unit.Density;
import unit.Dimensions;

import runtime.Intrinsics;

/**
 * Corner size given as an absolute value in dp.
 */
public final class AbsoluteCornerSize implements CornerSize {

	public final float size;

	public AbsoluteCornerSize(float size) {
		super();
		this.size = size;
	}

	/**
	 * shapeSize is ignored; the result depends only on size and density.
	 */
	@Override
	public float toPx(long shapeSize, Density density) {
		Intrinsics.checkParameterNotNull(density, "density");
		return density.toPx(size);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AbsoluteCornerSize)) return false;
		AbsoluteCornerSize otherSize = (AbsoluteCornerSize) other;
		if (!Dimensions.areEqual(size, otherSize.size)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = Dimensions.HASH_BASE;
		return Float.hashCode(size);
	}

	@Override
	public String toString() {
		// Prints the value with a dp suffix, for example "CornerSize(size = 4.0.dp)".
		return "CornerSize(size = " + size + ".dp)";
	}
}
