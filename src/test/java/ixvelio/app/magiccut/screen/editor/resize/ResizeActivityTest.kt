/*
 * Runs the editor's resize end to end. The editor's Resize button requests ResizeActivity, the
 * test builds that screen from the recorded intent, picks 1:1 with FIT or FILL, presses Done or
 * Cancel, and feeds the result back to the editor. Layer positions are then compared in pixels of
 * the old canvas, so a correct resize leaves each layer where it stood. Undo and redo are checked
 * against the transforms taken before and after.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.openEditor
import ixvelio.app.magiccut.screen.removebg.crop.RatioItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The editor's resize: a 3:4 template to 1:1 through the resize screen, FIT, FILL and undo. */
@RunWith(RobolectricTestRunner::class)
class ResizeActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A 3:4 canvas with an image near the top left and a line of text at 85% of the height, so
     * cropping the height reaches the text.
     */
    private val template = Template(
        id = "tall",
        aspectRatio = AspectRatio(900, 1200),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 300, height = 300), label = "Sun", position = Position(center = Center(0.2f, 0.2f))),
            Concept(
                id = "hello", label = "Hello", position = Position(center = Center(0.5f, 0.85f)),
                text = Text(600, null, null, "Hello", 40f, null, "#000000", null, false, "center"),
            ),
        ),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /**
     * Overloads the package-level openEditor by parameter list and adds an idle so the layers are
     * built.
     */
    private fun openEditor(): LayerEditorActivity {
        val activity = openEditor(template)
        idle()
        return activity
    }

    private fun transforms(editor: LayerEditorActivity) = editor.getPreviewView().layers.map { it.transformInfo }

    /** Resize from the editor's menu to 1:1 with FIT or FILL, and hand the answer back to the editor. */
    private fun resizeToSquare(editor: LayerEditorActivity, fill: Boolean): ResizeActivity {
        editor.binding.menuMain.binding.btnResize.performClick()
        idle()
        // Robolectric records started activities without launching them, so the resize screen is
        // built by hand from the recorded intent.
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(ResizeActivity::class.java, request).setup().get()
        idle()
        val options = screen.binding.rcvOptions
        (0 until options.childCount).map { options.getChildAt(it) as RatioItemView }
            .first { it.binding.title.text == "1:1" }.binding.container.performClick()
        (if (fill) screen.binding.tvFill else screen.binding.tvFit).performClick()
        idle()
        screen.binding.tvDone.performClick()
        assertTrue(screen.isFinishing)
        // Passes the screen's result code and intent to the editor as if the system had returned
        // them.
        shadowOf(editor).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        return screen
    }

    /** Each layer's centre and width in canvas pixels, centred in [size]. */
    private fun pixels(infos: List<LayerTransformInfo>, size: AspectRatio, from: AspectRatio) = infos.map {
        listOf(
            it.centerX * size.width - (size.width - from.width) / 2f,
            it.centerY * size.height - (size.height - from.height) / 2f,
            it.imageWidth * it.scaleX * size.width / it.aspectWidth,
        )
    }

    private fun assertClose(expected: List<List<Float>>, actual: List<List<Float>>, delta: Float = 0.5f) {
        assertEquals(expected.size, actual.size)
        // Sizes are checked first because zip would silently drop extra entries.
        expected.flatten().zip(actual.flatten()).forEach { (e, a) -> assertEquals(e, a, delta) }
    }

    @Test
    fun fitToSquareKeepsEveryLayerInsideTheCanvas() {
        val editor = openEditor()
        val before = pixels(transforms(editor), template.aspectRatio, template.aspectRatio)
        val screen = resizeToSquare(editor, fill = false)
        // FIT keeps the longer side, so the 900×1200 canvas becomes 1200×1200.
        assertEquals("1200 × 1200", screen.binding.tvSize.text.toString())
        // The screen previewed the canvas in a square frame.
        val frame = screen.binding.layerPreview.imageView
        assertTrue(frame.width > 0)
        assertEquals(frame.width, frame.height)

        // The tall canvas stands whole in the middle of the square one.
        assertEquals(AspectRatio(1200, 1200), editor.aspectRatio)
        // before is taken with no offset, so equality within half a pixel means every layer kept
        // its place and width.
        assertClose(before, pixels(transforms(editor), editor.aspectRatio, template.aspectRatio))
        val preview = editor.getPreviewView()
        val canvas = Rect(0, 0, preview.width, preview.height)
        assertTrue(canvas.width() > 0)
        preview.layers.forEach {
            // getHitRect covers the view after its transform, so each layer must lie wholly inside
            // the preview.
            val bounds = Rect().also { r -> it.view.getHitRect(r) }
            assertTrue("$bounds in $canvas", !bounds.isEmpty && canvas.contains(bounds))
        }
    }

    @Test
    fun fillToSquareCoversTheCanvasWithTheOldOne() {
        val editor = openEditor()
        val before = pixels(transforms(editor), template.aspectRatio, template.aspectRatio)
        resizeToSquare(editor, fill = true)

        // The square is cut from the middle of the tall canvas: layers keep their pixels and the
        // text near the bottom now reaches the edge.
        assertEquals(AspectRatio(900, 900), editor.aspectRatio)
        assertClose(before, pixels(transforms(editor), editor.aspectRatio, template.aspectRatio))
    }

    @Test
    fun undoRestoresTheOldRatioAndTransformsAndRedoResizesAgain() {
        val editor = openEditor()
        val before = transforms(editor)
        resizeToSquare(editor, fill = false)
        val resized = transforms(editor)

        editor.binding.undo.performClick()
        idle()
        assertEquals(template.aspectRatio, editor.aspectRatio)
        // Centre, scale and the width fraction imageWidth / aspectWidth are compared within 0.002,
        // not exactly.
        assertClose(before.map { listOf(it.centerX, it.centerY, it.scaleX, it.scaleY, it.imageWidth / it.aspectWidth.toFloat()) },
            transforms(editor).map { listOf(it.centerX, it.centerY, it.scaleX, it.scaleY, it.imageWidth / it.aspectWidth.toFloat()) }, 0.002f)

        editor.binding.redo.performClick()
        idle()
        assertEquals(AspectRatio(1200, 1200), editor.aspectRatio)
        // Redo must give back exactly the transforms of the first resize.
        assertEquals(resized, transforms(editor))
    }

    @Test
    fun cancelAnswersNothingAndTheEditorKeepsItsCanvas() {
        val editor = openEditor()
        val before = transforms(editor)
        editor.binding.menuMain.binding.btnResize.performClick()
        idle()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(ResizeActivity::class.java, request).setup().get()
        screen.binding.tvCancel.performClick()
        assertTrue(screen.isFinishing)
        shadowOf(editor).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        assertEquals(template.aspectRatio, editor.aspectRatio)
        assertEquals(before, transforms(editor))
        // Cancelling pushes no undo step.
        assertTrue(!editor.binding.undo.isEnabled)
    }
}
