/*
 * Drives the running layer editor under Robolectric with real touch and click events. Each test
 * opens a one-image template, taps the layer so the image menu shows, opens one sub-panel and
 * changes its controls. Every change is checked on the layer model from findLayerById and on the
 * preview's ImageLayerView. Done then closes the panel, and the undo button walks back through
 * each recorded step until it is disabled. Every helper idles the main looper after its event, so
 * posted work has run before the next assertion.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The outline, shadow and transform panels of the image menu, in the running editor. */
@RunWith(RobolectricTestRunner::class)
class LayerPanelsTest {
    @After
    fun tearDown() {
        // Koin keeps one global context; stopping it after each test lets the next test's
        // application start Koin again.
        stopKoin()
    }

    /**
     * The canvas is a square 1000×1000 with one 400×400 image centred at (0.5, 0.5), so the
     * preview holds exactly one layer and its middle lies on the image where openAndSelect taps.
     */
    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFFFFF"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 400, height = 400), label = "Sun", position = Position(center = Center(0.5f, 0.5f))),
        ),
    )

    private lateinit var activity: LayerEditorActivity
    private lateinit var image: ImageLayerView

    /** Opens the template and taps its image layer, which shows the image menu. */
    private fun openAndSelect() {
        activity = openEditor(template)
        // Lets the editor finish its posted setup so the preview's layers exist before they are
        // read.
        idle()
        val preview = activity.getPreviewView()
        image = preview.layers.single() as ImageLayerView
        tap(preview, preview.width / 2f, preview.height / 2f)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)
    }

    /**
     * idleFor advances the paused main looper by five seconds of clock time and runs every task
     * due within it, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Both events share the down time t and land on the same point 10 ms apart, so the view
        // sees a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Taps the slider at this fraction of its width and gives the value it took. */
    private fun slide(slider: Slider, fraction: Float): Float {
        // The slider takes its value from the touch position, so the test reads back what it took
        // instead of computing it from the layout's range.
        tap(slider, slider.width * fraction, slider.height / 2f)
        return slider.value
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun undo() = click(activity.binding.undo)

    /**
     * A getter, so each read looks the layer up again and sees the model as it is after an edit or
     * an undo; !! fails if the layer is gone.
     */
    private val layer get() = activity.findLayerById(image.id)!!

    @Test
    fun outlinePanelAppliesADefaultThenItsSlidersColourResetAndUndo() {
        openAndSelect()
        click(activity.binding.menuImage.binding.btnOutline)
        val panel = activity.binding.subMenuOutline
        assertEquals(View.VISIBLE, panel.visibility)
        // A layer without an outline gets the default at once, in the list and in the preview.
        assertEquals(LayerOutline.Default, layer.outline)
        assertEquals(LayerOutline.Default, image.outline)

        // Outline size and blur are whole numbers, so the slider values are truncated, as the
        // panel does.
        val size = slide(panel.binding.sliderSize, 0.75f).toInt()
        val blur = slide(panel.binding.sliderBlur, 0.25f).toInt()
        // The first swatch is the custom colour; the palette follows.
        click(panel.binding.rvColor.getChildAt(3))
        // Child 3 is the third palette entry after the custom swatch. The expected outline keeps
        // the default's other fields and takes that swatch's colour along with the two slider
        // values.
        val coloured = LayerOutline.Default.copy(size = size, blur = blur, color = Color.parseColor("#F44336"))
        assertEquals(coloured, layer.outline)
        assertEquals(coloured, image.outline)

        // Reset returns to the outline the panel opened with.
        click(panel.binding.toolbarActions.indicator)
        assertEquals(LayerOutline.Default, image.outline)
        // Done pushes no undo step: the five undos below empty the stack.
        click(panel.binding.toolbarActions.btnDone)
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)

        // Each change is a step: the reset, the colour, the blur, the size, the default.
        undo()
        assertEquals(coloured, image.outline)
        // These three undos take back the colour, blur and size, leaving the default that opening
        // the panel applied.
        repeat(3) { undo() }
        assertEquals(LayerOutline.Default, image.outline)
        // The fifth undo removes that default, so the layer has no outline again and the stack is
        // empty.
        undo()
        assertEquals(LayerOutline.None, layer.outline)
        assertEquals(LayerOutline.None, image.outline)
        assertFalse(activity.binding.undo.isEnabled)
    }

    @Test
    fun shadowPanelDirectionsSlidersSwitchResetAndUndo() {
        openAndSelect()
        click(activity.binding.menuImage.binding.btnShadow)
        val panel = activity.binding.subMenuShadow
        // As with the outline, opening this panel on a layer without a shadow applies BelowRight
        // at once and selects its icon; that is the first undo step.
        assertEquals(LayerShadow.BelowRight, layer.shadow)
        assertTrue(panel.binding.iconBelowRight.isSelected)

        click(panel.binding.iconBelow)
        assertEquals(LayerShadow.Below, image.shadow)
        assertTrue(panel.binding.iconBelow.isSelected)
        // The intensity slider sets the size, which the drawing takes as the shadow's opacity.
        val intensity = slide(panel.binding.sliderIntensity, 0.25f).toInt()
        val blur = slide(panel.binding.sliderBlur, 0.5f).toInt()
        val distance = slide(panel.binding.sliderDistance, 0.5f)
        val direction = slide(panel.binding.sliderDirection, 0.25f)
        val changed = LayerShadow.Below.copy(size = intensity, blur = blur, distance = distance, direction = direction)
        // Guards that the slides changed something; otherwise the equalities below would also hold
        // for the unchanged preset.
        assertNotEquals(LayerShadow.Below, changed)
        assertEquals(changed, layer.shadow)
        assertEquals(changed, image.shadow)

        // The switch takes the shadow off and puts the same one back.
        click(panel.binding.toolbarActions.subtitle)
        assertEquals(LayerShadow.None, image.shadow)
        click(panel.binding.toolbarActions.subtitle)
        assertEquals(changed, image.shadow)
        // Reset gives BelowRight, the shadow the panel opened with, not Below.
        click(panel.binding.toolbarActions.indicator)
        assertEquals(LayerShadow.BelowRight, image.shadow)
        click(panel.binding.toolbarActions.btnDone)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)

        // There are nine steps in all: the default, Below, four sliders, switch off, switch on and
        // reset. This undo takes back the reset.
        undo()
        assertEquals(changed, image.shadow)
        // Undoing switch on gives None, and undoing switch off then brings the changed shadow
        // back.
        repeat(2) { undo() }
        assertEquals(changed, layer.shadow)
        // Six more undos take back the four sliders, Below and the default, which empties the
        // stack.
        repeat(6) { undo() }
        assertEquals(LayerShadow.None, image.shadow)
        assertFalse(activity.binding.undo.isEnabled)
    }

    @Test
    fun transformPanelRotatesFlipsResetsLocksAndUndoes() {
        openAndSelect()
        click(activity.binding.menuImage.binding.optionTransform)
        val panel = activity.binding.subMenuTransform
        assertEquals(View.VISIBLE, panel.visibility)
        // Unlike the outline and shadow panels, opening this one applies nothing, so five steps
        // follow: 90°, both flips, reset and lock.
        val opening = image.transformInfo

        click(activity.findViewById(R.id.transform_90)!!)
        assertEquals(opening.copy(rotation = 90f), image.transformInfo)
        click(activity.findViewById(R.id.transform_flip_horizontal)!!)
        click(activity.findViewById(R.id.transform_flip_vertical)!!)
        val turned = opening.copy(rotation = 90f, scaleX = -1f, scaleY = -1f)
        assertEquals(turned, image.transformInfo)
        // The outline and shadow copies turn with the layer.
        assertEquals(turned.rotation, image.outlineView.transformInfo.rotation)
        assertEquals(turned.scaleX, image.shadowView.transformInfo.scaleX)

        click(panel.binding.toolbarBinding.indicator)
        assertEquals(opening, image.transformInfo)
        // The switch is on while the layer may move; off locks it.
        click(panel.binding.toolbarBinding.subtitle)
        assertTrue(layer.isLocked)
        assertFalse(image.isEnabled)
        click(panel.binding.toolbarBinding.btnDone)
        assertEquals(View.VISIBLE, activity.binding.menuImage.visibility)

        // Undo runs backwards through lock, reset, vertical flip, horizontal flip and 90°; after
        // the fifth undo the stack is empty.
        undo()
        assertFalse(layer.isLocked)
        undo()
        assertEquals(turned, image.transformInfo)
        undo()
        assertEquals(opening.copy(rotation = 90f, scaleX = -1f), image.transformInfo)
        repeat(2) { undo() }
        assertEquals(opening, image.transformInfo)
        assertFalse(activity.binding.undo.isEnabled)
    }
}
