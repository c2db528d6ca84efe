package app.editor.layer2

import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.cos
import kotlin.math.sin

// How LayerWrapperView reads the outline and shadow settings. Sizes and blurs are percents of the
// largest blur radius; distance is a fraction of the canvas and direction an angle in degrees,
// clockwise from the right (0 points right, 90 down).

/** The outline's spread as a fraction of the largest radius: size 25 gives 0.25. */
val LayerOutline.width: Float
    get() = size / 100f

/** An outline with a size masks a border round the layer, blurred to both sides of its edge. */
val LayerOutline.isBorderMask: Boolean
    get() = size > 0

val LayerShadow.radius: Float
    get() = blur / 100f

/** A blurred shadow is soft on both sides of its edge; an unblurred one keeps a sharp edge. */
val LayerShadow.borderOnly: Boolean
    get() = blur > 0

val LayerShadow.shadowColor: Int
    get() = color

/** Horizontal offset of the shadow's centre, as a fraction of the canvas width. */
val LayerShadow.deltaCenterX: Float
    get() = distance * cos(Math.toRadians(direction.toDouble())).toFloat()

/** Vertical offset of the shadow's centre, as a fraction of the canvas height. */
val LayerShadow.deltaCenterY: Float
    get() = distance * sin(Math.toRadians(direction.toDouble())).toFloat()
