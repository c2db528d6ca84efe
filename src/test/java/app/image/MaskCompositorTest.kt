package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Real pixel blending needs native graphics; a plain Application keeps MagicCutApplication from
// loading its native library a second time in this sandbox.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class MaskCompositorTest {
    private val src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    // Opaque on the left half, transparent on the right half.
    private val mask = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply {
        for (x in 0..1) for (y in 0..3) setPixel(x, y, Color.BLACK)
    }

    @Test
    fun keepsTheSourceWhereTheMaskIsOpaqueAndClearsTheRest() {
        val out = runBlocking { MaskCompositor().applyMask(src, mask, null) }!!
        assertEquals(4, out.width)
        assertEquals(Color.RED, out.getPixel(0, 3))
        assertEquals(0, Color.alpha(out.getPixel(3, 0)))
    }

    @Test
    fun cropsToTheBox() {
        val out = runBlocking { MaskCompositor().applyMask(src, mask, listOf(1, 1, 3, 4)) }!!
        assertEquals(2, out.width)
        assertEquals(3, out.height)
        assertEquals(Color.RED, out.getPixel(0, 0))
        assertEquals(0, Color.alpha(out.getPixel(1, 0)))
    }
}
