package app.editor.layer2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** How a layer draws its outline and shadow: real pixels, so native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A plain Application keeps MagicCutApplication from loading its native library a second time.
@Config(application = Application::class)
class LayerEffectsDrawingTest {
    private fun layer(): LayerWrapperView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return object : LayerWrapperView(activity, null, 0) {}.apply {
            setTransform(LayerTransformInfo(imageWidth = 100, aspectWidth = 200))
        }
    }

    /** A white disc 100 px across. */
    private fun disc() = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).drawCircle(50f, 50f, 50f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
    }

    // The masks are made off the main thread.
    private fun LayerWrapperView.awaitRenders() {
        while (outlineJob!!.isActive || shadowJob!!.isActive) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The layer drawn at its own size in the middle of a 200 px canvas. */
    private fun LayerWrapperView.draw() = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also {
        runBlocking { drawLayer(Canvas(it)) }
    }

    private fun render(outline: LayerOutline = LayerOutline.None, shadow: LayerShadow = LayerShadow.None): Bitmap {
        val layer = layer()
        layer.outline = outline
        layer.shadow = shadow
        layer.setWrapperBitmap(disc())
        layer.awaitRenders()
        return layer.draw()
    }

    private fun opaqueWidth(bitmap: Bitmap) = (0 until bitmap.width).count { Color.alpha(bitmap.getPixel(it, 100)) >= 128 }

    @Test
    fun anOutlineOfSizeNGrowsTheLayerByNOnEachSideInItsColour() {
        assertEquals(100f, opaqueWidth(render()).toFloat(), 2f)
        val red = LayerOutline.Default.copy(size = 20, color = Color.RED)
        val outlined = render(red)
        assertEquals(140f, opaqueWidth(outlined).toFloat(), 4f)
        assertEquals(Color.RED, outlined.getPixel(160, 100))
        assertEquals(Color.WHITE, outlined.getPixel(100, 100))
        // Its blur softens the outer edge: past the sharp outline's edge some colour remains.
        assertEquals(0, Color.alpha(outlined.getPixel(175, 100)))
        assertTrue(Color.alpha(render(red.copy(blur = 10)).getPixel(175, 100)) > 0)
    }

    @Test
    fun aShadowBelowRightFallsToTheLowerRightAtItsIntensity() {
        val sharp = LayerShadow.BelowRight.copy(size = 100, blur = 0, distance = 0.1f)
        val shadowed = render(shadow = sharp)
        // 20 px away at 45 degrees: past the disc's lower right edge, not past its upper left.
        assertEquals(Color.BLACK, shadowed.getPixel(142, 142))
        assertEquals(0, Color.alpha(shadowed.getPixel(58, 58)))
        assertEquals(Color.WHITE, shadowed.getPixel(100, 100))
        assertEquals(64f, Color.alpha(render(shadow = sharp.copy(size = 25)).getPixel(142, 142)).toFloat(), 2f)
    }

    @Test
    fun aReplacedShadowIsRecycledAndALayerBackOnTheWindowRendersItAgain() {
        val layer = layer()
        (layer.context as ComponentActivity).setContentView(layer)
        layer.setWrapperBitmap(disc())
        val sharp = LayerShadow.BelowRight.copy(size = 100, blur = 0, distance = 0.1f)
        layer.shadow = sharp
        layer.awaitRenders()
        val first = layer.shadowView.bitmap!!
        layer.shadow = sharp.copy(size = 25)
        layer.awaitRenders()
        assertTrue(first.isRecycled)
        assertEquals(listOfNotNull(layer.shadowView.bitmap, layer.outlineView.bitmap).toSet(), layer.bitmapHolders.map { it.image }.toSet())

        // Off the window its renders are released; back on it, they are made again.
        val parent = layer.parent as ViewGroup
        parent.removeView(layer)
        parent.addView(layer)
        layer.awaitRenders()
        assertEquals(64f, Color.alpha(layer.draw().getPixel(142, 142)).toFloat(), 2f)
    }
}
