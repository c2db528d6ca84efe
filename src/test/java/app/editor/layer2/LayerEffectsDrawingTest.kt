package app.editor.layer2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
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
    /** A white disc 100 px across, drawn at its own size in the middle of a 200 px canvas. */
    private fun render(outline: LayerOutline = LayerOutline.None, shadow: LayerShadow = LayerShadow.None): Bitmap {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layer = object : LayerWrapperView(activity, null, 0) {}
        val disc = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        Canvas(disc).drawCircle(50f, 50f, 50f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
        layer.setTransform(LayerTransformInfo(imageWidth = 100, aspectWidth = 200))
        layer.outline = outline
        layer.shadow = shadow
        layer.setWrapperBitmap(disc)
        // The masks are made off the main thread.
        while (layer.outlineJob!!.isActive || layer.shadowJob!!.isActive) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val canvas = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        runBlocking { layer.drawLayer(Canvas(canvas)) }
        return canvas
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
}
