/*
 * Value type for a circular stroke shape given by a start point and a radius, with equality and
 * hash over all three floats.
 */
package removebg.editor.state;

public final class Circle extends StrokeShape {
    public final float startX;
    public final float startY;
    public final float radius;

    public Circle(float startX, float startY, float radius) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Circle)) {
            return false;
        } else {
            Circle that = (Circle)other;
            // With Float.compare, NaN matches NaN and 0.0f differs from -0.0f, which keeps equals
            // consistent with the Float.hashCode-based hash below.
            if (Float.compare(this.startX, that.startX) != 0) {
                return false;
            } else if (Float.compare(this.startY, that.startY) != 0) {
                return false;
            } else {
                return Float.compare(this.radius, that.radius) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order start x, start y, radius, with multiplier 31.
        int result = Float.hashCode(this.startX);
        result = result * 31 + Float.hashCode(this.startY);
        return result * 31 + Float.hashCode(this.radius);
    }

    public String toString() {
        return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ")";
    }
}
