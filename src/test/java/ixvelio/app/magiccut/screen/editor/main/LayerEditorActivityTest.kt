/*
 * Robolectric tests that drive the layer editor through its own views on a template of an image
 * concept under a text concept. They feed made-up touch events and clicks into the preview, the
 * layer list and popups, then check the layer views, the list titles and the undo and redo
 * buttons. Every helper sends its input and then runs the main looper, so posted work has run
 * before any assertion. open polls until the first layer's picture has loaded, and Koin is stopped
 * after each test.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.editor.layer.TextLayerEditView
import app.binding2.AlertDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuItemTextView
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBoundaryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The layer editor opened on a made template: an image concept under a text concept. */
@RunWith(RobolectricTestRunner::class)
class LayerEditorActivityTest {
    @After
    fun tearDown() {
        // Clears the process-wide Koin context, which outlives the activity, so the next test's
        // activity can start its own.
        stopKoin()
    }

    /**
     * On the 1000x1000 canvas the image is centred at (0.3, 0.3) and the text at (0.7, 0.7). The
     * tests therefore press at 0.3 of the preview's width and height to hit the image and miss the
     * text.
     */
    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 400, height = 400), label = "Sun", position = Position(center = Center(0.3f, 0.3f))),
            Concept(
                id = "hello", label = "Hello", position = Position(center = Center(0.7f, 0.7f)),
                text = Text(500, null, null, "Hello", 40f, null, "#000000", null, false, "center"),
            ),
        ),
    )

    /**
     * idleFor moves the paused looper's clock forward one second, so delayed tasks due within that
     * second run too, not only tasks due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the editor and waits until the image layer has its picture from the CDN. */
    private fun open(): LayerEditorActivity {
        val activity = openEditor(template)
        // The picture arrives from outside the main thread, so the loop swaps looper runs with
        // real sleeps. It stops once the first layer is an ImageLayerView with a bitmap, or after
        // 10 s of wall time. On timeout it returns anyway, and the test's own assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            idle()
            Thread.sleep(20)
        } while ((activity.getPreviewView().layers.firstOrNull() as? ImageLayerView)?.getBitmap() == null && System.currentTimeMillis() < deadline)
        // Runs whatever was posted after the bitmap arrived before the test starts pressing.
        idle()
        return activity
    }

    /**
     * The first ImageLayerView among the layers; first throws if the image layer has been deleted.
     */
    private val LayerEditorActivity.image get() = getPreviewView().layers.first { it is ImageLayerView }

    /** One finger from (x, y) to (x + dx, y + dy) on the preview. */
    private fun LayerEditorActivity.drag(x: Float, y: Float, dx: Float, dy: Float) {
        val preview = getPreviewView()
        val time = SystemClock.uptimeMillis()
        // All four events share one down time. A half-way move and a full move give the view two
        // steps: with dx = 100 px from x = 300, the moves land at 350 and 400. With dx = dy = 0
        // all four events fall on one spot, which tapImage uses as a tap.
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        idle()
    }

    /** Two fingers d either side of (x, y), spread to e either side. */
    private fun LayerEditorActivity.pinch(x: Float, y: Float, d: Float, e: Float) {
        val time = SystemClock.uptimeMillis()
        // Pointer 0 sits at x - spread and pointer 1 at x + spread, both at y. With count = 1 only
        // pointer 0 is built, for the first down and the last up.
        fun fingers(action: Int, spread: Float, count: Int = 2) = MotionEvent.obtain(
            time, time, action, count, Array(count) { MotionEvent.PointerProperties().apply { id = it } },
            Array(count) { i -> MotionEvent.PointerCoords().apply { this.x = x + if (i == 0) -spread else spread; this.y = y } },
            0, 0, 1f, 1f, 0, 0, 0, 0,
        )
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // First finger down, second finger down 2d apart, a move to 2e apart, then second up and
        // first up. The pinch at 261 has d = 0.1w and e = 0.05w, so the gap halves and the
        // expected scale is 0.5.
        listOf(fingers(MotionEvent.ACTION_DOWN, d, 1), fingers(MotionEvent.ACTION_POINTER_DOWN or second, d), fingers(MotionEvent.ACTION_MOVE, e),
            fingers(MotionEvent.ACTION_POINTER_UP or second, e), fingers(MotionEvent.ACTION_UP, e, 1)).forEach { getPreviewView().dispatchTouchEvent(it) }
        idle()
    }

    /** An item of the selected layer's more menu. */
    private fun LayerEditorActivity.more(item: Int) {
        // The popup is taken from Robolectric's latest popup window, so btn_more must have just
        // shown one. The !! fails the test if the button or the item is missing.
        getPreviewView().findViewById<View>(R.id.btn_more)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item)!!.performClick()
        idle()
    }

    /**
     * A zero-length drag at the image's centre; in these tests a tap toggles the image's
     * selection.
     */
    private fun LayerEditorActivity.tapImage() {
        val preview = getPreviewView()
        drag(preview.width * 0.3f, preview.height * 0.3f, 0f, 0f)
    }

    /**
     * Only rows the RecyclerView has laid out are searched. Each child is cast to
     * EditorMainMenuItemTextView, and first throws if no row has that title.
     */
    private fun LayerEditorActivity.row(title: String): EditorMainMenuItemTextView {
        val list = binding.menuMain.binding.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) as EditorMainMenuItemTextView }.first { it.getItem().title == title }
    }

    private fun LayerEditorActivity.undo() {
        // Asserting first makes an undo with empty history fail the test instead of doing nothing.
        assertTrue(binding.undo.isEnabled)
        binding.undo.performClick()
        idle()
    }

    @Test
    fun openingATemplateGivesTheLayersOfItsConceptsInOrder() {
        val activity = open()
        val preview = activity.getPreviewView()
        // Bottom first on the canvas, top first in the list, the background last.
        assertEquals(listOf(ImageLayerView::class.java, TextLayerEditView::class.java), preview.layers.map { it.javaClass })
        // The layer list runs top first, the reverse of preview.layers, which runs bottom first.
        assertEquals(listOf("Hello", "Sun"), activity.layerController.items.map { it.title })
        assertEquals(0.3f, activity.image.transformInfo.centerX)
        assertEquals(0.7f, preview.layers[1].transformInfo.centerY)
        // "#FFEEDD" has no alpha, so it reads as opaque: 0xFFFFEEDD.
        assertEquals(0xFFFFEEDD.toInt(), preview.background.color)
        // Nothing to undo yet.
        assertFalse(activity.binding.undo.isEnabled)
        assertFalse(activity.binding.redo.isEnabled)
    }

    @Test
    fun thePreviewKeepsWithinAWideShortArea() {
        // Measures the preview layout alone, with no activity. A 1:1 ratio in an exact 301x151 box
        // gives a height of 151, so the square fits the shorter side rather than overflowing it.
        val layout = EditorPreviewLayout(RuntimeEnvironment.getApplication(), null)
        layout.aspectRatio = AspectRatio(1, 1)
        layout.addView(View(layout.context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        layout.measure(View.MeasureSpec.makeMeasureSpec(301, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(151, View.MeasureSpec.EXACTLY))
        assertEquals(151, layout.measuredHeight)
    }

    @Test
    fun aTapSelectsTheLayerAndShowsItsMenuAndASecondTapDeselects() {
        val activity = open()
        activity.tapImage()
        assertTrue(activity.image.view.isSelected)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)
        assertEquals(View.GONE, activity.binding.menuMain.visibility)

        // A second tap at the same spot deselects the image and brings back the main menu.
        activity.tapImage()
        assertFalse(activity.image.view.isSelected)
        assertEquals(View.VISIBLE, activity.binding.menuMain.visibility)
    }

    @Test
    fun aMoveAHideAndADeleteChangeThePreviewAndUndoRestoresEach() {
        val activity = open()
        val preview = activity.getPreviewView()

        // Move: one finger drags the image a tenth of the canvas to the right.
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        // Centre 0.3 plus a drag of a tenth of the width gives 0.4, within 0.01.
        assertEquals(0.4f, activity.image.transformInfo.centerX, 0.01f)
        activity.undo()
        assertEquals(0.3f, activity.image.transformInfo.centerX, 0.001f)
        // Redo is clicked without first checking that it is enabled.
        activity.binding.redo.performClick()
        idle()
        assertEquals(0.4f, activity.image.transformInfo.centerX, 0.01f)

        // Hide: the eye of the image's row in the layer list.
        activity.row("Sun").binding.btnEye.performClick()
        idle()
        assertEquals(View.GONE, activity.image.view.visibility)
        assertFalse(activity.row("Sun").eyeShow)
        activity.undo()
        assertEquals(View.VISIBLE, activity.image.view.visibility)
        assertTrue(activity.row("Sun").eyeShow)

        // Delete: the delete button over the selected image.
        activity.tapImage()
        preview.findViewById<View>(R.id.btn_delete)!!.performClick()
        idle()
        assertEquals(listOf(TextLayerEditView::class.java), preview.layers.map { it.javaClass })
        assertEquals(listOf("Hello"), activity.layerController.items.map { it.title })
        activity.undo()
        assertEquals(listOf(ImageLayerView::class.java, TextLayerEditView::class.java), preview.layers.map { it.javaClass })
        assertEquals(listOf("Hello", "Sun"), activity.layerController.items.map { it.title })
    }

    @Test
    fun aLockedLayerStaysWhereItIsUntilTheLockIsUndone() {
        val activity = open()
        val preview = activity.getPreviewView()
        // The lock is set from the row's button, and 201 confirms it before the drag at 202 leaves
        // the centre at 0.3.
        activity.row("Sun").binding.btnLock.performClick()
        idle()
        assertTrue(activity.row("Sun").locked)
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        assertEquals(0.3f, activity.image.transformInfo.centerX, 0.001f)

        // Undo reverses the lock itself, so the lock counts as a step in the history.
        activity.undo()
        assertFalse(activity.row("Sun").locked)
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        assertEquals(0.4f, activity.image.transformInfo.centerX, 0.01f)
    }

    @Test
    fun bringingALayerToTheFrontChangesTheZOrder() {
        val activity = open()
        activity.tapImage()
        activity.getPreviewView().findViewById<View>(R.id.btn_more)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.tv_bring_front)!!.performClick()
        idle()
        // Bringing Sun to the front puts it first in the top-first list and last in the
        // bottom-first layers.
        assertEquals(listOf("Sun", "Hello"), activity.layerController.items.map { it.title })
        assertEquals(listOf(TextLayerEditView::class.java, ImageLayerView::class.java), activity.getPreviewView().layers.map { it.javaClass })
    }

    @Test
    fun theExitPromptAppearsOnlyWithUnsavedHistory() {
        // With no history, back finishes the editor at once.
        val clean = open()
        clean.binding.back.performClick()
        idle()
        assertTrue(clean.isFinishing)

        val edited = open()
        val preview = edited.getPreviewView()
        // One drag makes history, so back shows a single AlertDialogFragment instead of finishing;
        // single() also fails if more than one is shown.
        edited.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        edited.binding.back.performClick()
        idle()
        assertFalse(edited.isFinishing)
        val prompt = edited.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertNotEquals(null, prompt.dialog)
    }

    @Test
    fun cancelClosesTheExitPromptAndTheEditorStays() {
        val activity = open()
        val preview = activity.getPreviewView()
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        activity.binding.back.performClick()
        idle()
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        // The negative button lives in the fragment's own view. Afterwards the dialog is not
        // showing, the fragment is gone and the editor is still running.
        prompt.requireView().findViewById<View>(R.id.alert_negative)!!.performClick()
        idle()
        assertFalse(prompt.dialog?.isShowing == true)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AlertDialogFragment })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theFrameAndItsButtonsSitOnTheSelectedLayerAfterAMoveAndAScale() {
        val activity = open()
        val preview = activity.getPreviewView()
        // The drag moves the image's centre from (0.3, 0.3) to (0.3, 0.8); 260 then taps at its
        // new centre.
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, 0f, preview.height * 0.5f)
        activity.drag(preview.width * 0.3f, preview.height * 0.8f, 0f, 0f)
        activity.pinch(preview.width * 0.3f, preview.height * 0.8f, preview.width * 0.1f, preview.width * 0.05f)
        val info = activity.image.transformInfo
        assertEquals(0.5f, info.scaleX, 0.01f)
        val boundary = preview.children.filterIsInstance<LayerBoundaryView>().single()
        // Maps the boundary's drawing rect through its matrix into preview pixels, then checks
        // that it contains the layer's centre in pixels.
        val frame = RectF(boundary.drawingRect).also { boundary.matrix.mapRect(it) }
        assertTrue(frame.contains(info.centerX * preview.width, info.centerY * preview.height))
        // The delete and more buttons stand on the layer's top edge.
        val controls = preview.findViewById<View>(R.id.btn_delete)!!.parent as View
        // At scale 0.5, half the scaled height is 0.25 of mainView's height, so centreY minus that
        // is the layer's top edge. The buttons' container must end there, within 1 px.
        assertEquals(info.centerY * preview.height - (activity.image as ImageLayerView).mainView.height * 0.25f, controls.y + controls.height, 1f)
    }

    @Test
    fun aDragOnALockedLayerLeavesItSelected() {
        val activity = open()
        val preview = activity.getPreviewView()
        // Selects the image, then locks it from its more menu, which disables its view; a drag on
        // it keeps the selection and the image menu.
        activity.tapImage()
        activity.more(R.id.tv_lock)
        assertFalse(activity.image.view.isEnabled)
        activity.drag(preview.width * 0.3f, preview.height * 0.3f, preview.width * 0.1f, 0f)
        assertTrue(activity.image.view.isSelected)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)
    }
}
