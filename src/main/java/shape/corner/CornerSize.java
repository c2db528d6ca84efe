package shape.corner;

import androidx.compose.ui.unit.Density;

/**
 * The corner size that AbsoluteCornerSize and PercentCornerSize implement, in place of Compose's
 * androidx.compose.foundation.shape.CornerSize, which Java can't implement: its toPx(Size, Density)
 * has the JVM name toPx-TmRCtEA. shapeSize is a packed androidx.compose.ui.geometry.Size.
 */
public interface CornerSize {

	float toPx(long shapeSize, Density density);
}
