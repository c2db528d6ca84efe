/*
 * Value type for a straight stroke segment from a start point to an end point, with equality and
 * hash over all four coordinates.
 */
package removebg.editor.state;

public final class Line extends StrokeShape {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public Line(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Line)) {
            return false;
        } else {
            Line that = (Line)other;
            // Float.compare rather than == makes NaN equal to itself and tells 0.0f from -0.0f,
            // which matches Float.hashCode so equal lines hash alike.
            if (Float.compare(this.startX, that.startX) != 0) {
                return false;
            } else if (Float.compare(this.startY, that.startY) != 0) {
                return false;
            } else if (Float.compare(this.endX, that.endX) != 0) {
                return false;
            } else {
                return Float.compare(this.endY, that.endY) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // The four coordinate hashes are folded in declaration order with multiplier 31, so
        // swapping start and end usually changes the hash.
        int result = Float.hashCode(this.startX);
        result = result * 31 + Float.hashCode(this.startY);
        result = result * 31 + Float.hashCode(this.endX);
        return result * 31 + Float.hashCode(this.endY);
    }

    public String toString() {
        return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
    }
}
