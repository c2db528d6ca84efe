/*
 * Checks how LayerImageView turns a LayerTransformInfo, a scale and an alpha into its size,
 * position, rotation and flip inside a 200×100 parent.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.graphics.Bitmap
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayerImageViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTransformPlacesTheViewInItsParent() {
        val parent = FrameLayout(context)
        val view = LayerImageView(context)
        parent.addView(view)
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))
        // imageWidth / aspectWidth = 1/2 of 200 gives a width of 100, and the 100×50 bitmap gives
        // a height of 50. Centre x is 0.75 × 200 = 150; less half the width, that puts x at 100. y
        // at 25 centres the view at 50, half the parent's height.
        val info = LayerTransformInfo(rotation = 30f, scaleX = -2f, centerX = 0.75f, imageWidth = 1, aspectWidth = 2)
        view.setTransform(info)
        // setScale sets the size to 3 while keeping the negative sign of scaleX.
        view.setScale(3f)
        view.setLayerAlpha(0.4f)
        parent.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 200, 100)

        // Half the parent's width, the bitmap's height ratio; the flip survives setScale.
        assertEquals(info.copy(scaleX = -3f, scaleY = 3f), view.transformInfo)
        assertEquals(100, view.width)
        assertEquals(50, view.height)
        assertEquals(100f, view.x)
        assertEquals(25f, view.y)
        assertEquals(-3f, view.scaleX)
        assertEquals(30f, view.rotation)
        assertEquals(0.4f, view.alpha)
    }
}
