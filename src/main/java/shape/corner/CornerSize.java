package shape.corner;

import androidx.compose.ui.unit.Density;

/**
 * The corner size that AbsoluteCornerSize and PercentCornerSize implement. Added because Java can't
 * implement Compose's androidx.compose.foundation.shape.CornerSize: its toPx(Size, Density) has the
 * JVM name toPx-TmRCtEA. shapeSize is a packed androidx.compose.ui.geometry.Size.
 */
public interface CornerSize {

	float toPx(long shapeSize, Density density);
}
