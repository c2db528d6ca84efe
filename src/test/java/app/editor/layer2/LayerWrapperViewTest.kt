/*
 * Checks that a transform set on a LayerWrapperView reaches its shadow view unchanged. Its outline
 * view gets the same transform with the image width scaled by the outline bitmap's width over the
 * main bitmap's.
 */
package app.editor.layer2

import android.graphics.Bitmap
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayerWrapperViewTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun shadowAndOutlineFollowTheMainView() {
        val wrapper = object : LayerWrapperView(RuntimeEnvironment.getApplication(), null, 0) {}
        // The main bitmap's width of 1000 is the base that the outline's 1200 is measured against.
        wrapper.setBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888))
        // The outline is 20% wider than the main bitmap, so its width grows in proportion.
        wrapper.outlineView.setImageBitmap(Bitmap.createBitmap(1200, 700, Bitmap.Config.ARGB_8888))
        wrapper.setTransform(LayerTransformInfo(imageWidth = 300, aspectWidth = 1000))
        // A centerX set after the transform must still reach both child views.
        wrapper.setCenterX(0.3f)

        val expected = LayerTransformInfo(centerX = 0.3f, imageWidth = 300, aspectWidth = 1000)
        assertEquals(expected, wrapper.transformInfo)
        assertEquals(expected, wrapper.shadowView.transformInfo)
        // 300 × 1200 / 1000 = 360; only imageWidth scales, while centerX and aspectWidth stay as
        // set.
        assertEquals(expected.copy(imageWidth = 360), wrapper.outlineView.transformInfo)
    }
}
