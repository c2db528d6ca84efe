package app.editor.layer2

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.cos
import kotlin.math.sin

// How LayerWrapperView reads the outline and shadow settings. It takes a width or radius as a
// fraction of 128 px of the layer's bitmap, so an outline size or a blur is in those px; a shadow's
// size is its intensity (opacity) in percent, distance a fraction of the canvas and direction an
// angle in degrees, clockwise from the right (0 points right, 90 down).

/** The outline's width as a fraction of 128 px: size 32 gives 0.25, an outline 32 px wide. */
val LayerOutline.width: Float
    get() = size / 128f

/** An outline with a size masks a border round the layer, blurred to both sides of its edge. */
val LayerOutline.isBorderMask: Boolean
    get() = size > 0

val LayerShadow.radius: Float
    get() = blur / 128f

/** A blurred shadow is soft on both sides of its edge; an unblurred one keeps a sharp edge. */
val LayerShadow.borderOnly: Boolean
    get() = blur > 0

/** The colour at the intensity's opacity: size 50 gives half the colour's alpha. */
val LayerShadow.shadowColor: Int
    get() = ColorUtils.setAlphaComponent(color, Color.alpha(color) * size.coerceIn(0, 100) / 100)

/** Horizontal offset of the shadow's centre, as a fraction of the canvas width. */
val LayerShadow.deltaCenterX: Float
    get() = distance * cos(Math.toRadians(direction.toDouble())).toFloat()

/** Vertical offset of the shadow's centre, as a fraction of the canvas height. */
val LayerShadow.deltaCenterY: Float
    get() = distance * sin(Math.toRadians(direction.toDouble())).toFloat()
