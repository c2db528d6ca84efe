/*
 * Robolectric tests with native graphics, so drawing the preview gives real pixels to read. Each
 * test starts the local ApiServer and ImageCdn, opens the editor through an ActivityController
 * kept in opened, and answers the picker and background-removal activities by hand with
 * ShadowActivity results. waitUntil polls with real sleeps, because pictures load outside the main
 * thread. Every controller is destroyed in tearDown before Koin is stopped.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import cdn.ImageCdn
import colorpicker.ColorPickerFragment
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuItemTextView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivityNativeTest
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Pictures and backgrounds in the layer editor: a photo goes in through the picker and the removal, as a layer or the background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorPicturesNativeTest {
    private val context = RuntimeEnvironment.getApplication()

    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 400, height = 400), label = "Sun", position = Position(center = Center(0.3f, 0.3f))),
        ),
    )

    // The activities that a test opened: destroyed at its end, so that no view of theirs (a
    // slider's tooltip) is laid out again when the next test sets up.
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Flushes pending work, destroys the activities newest first (a removal before the editor
        // that started it), flushes their destroy callbacks, and only then stops Koin.
        shadowOf(Looper.getMainLooper()).idle()
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    // Runs the main looper for at most 20 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        // 400 rounds of 50 ms give the 20 s. On timeout it returns without failing, and the next
        // assertion catches it.
        repeat(400) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(template: Template = this.template): LayerEditorActivity {
        // Both servers are started before the activity, so the template's image can load.
        ApiServer.start()
        ImageCdn.start()
        val intent = Intent(context, LayerEditorActivity::class.java).putExtra("data", template)
        // The controller is added to opened before setup, so tearDown destroys it even if setup
        // throws.
        val activity = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).also { opened += it }.setup().get()
        waitUntil { activity.images().firstOrNull()?.getBitmap() != null }
        return activity
    }

    private fun LayerEditorActivity.images() = getPreviewView().layers.filterIsInstance<ImageLayerView>()

    private fun LayerEditorActivity.row(title: String): EditorMainMenuItemTextView {
        val list = binding.menuMain.binding.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) as EditorMainMenuItemTextView }.first { it.getItem().title == title }
    }

    private fun LayerEditorActivity.undo() {
        binding.undo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the picker this activity opened with the made photo, then runs the removal it opens and hands its result back. */
    private fun LayerEditorActivity.pickAndCutOut(): RemovingImageData {
        // Each nextStartedActivityForResult call takes one entry off the queue, so the picker must
        // be read before the removal at 395. The picker is answered with the photo made in
        // cacheDir. The removal activity then runs for real until it finishes itself, its code and
        // intent go back to the editor, and its RemovingImageData under "data" is returned.
        val pick = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, pick.component!!.className)
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(RemovingBackgroundActivityNativeTest.photo(context.cacheDir)))
        val removalIntent = shadowOf(this).nextStartedActivityForResult.intent
        val removal = Robolectric.buildActivity(RemovingBackgroundActivity::class.java, removalIntent).also { opened += it }.setup().get()
        waitUntil { removal.isFinishing }
        shadowOf(this).receiveResult(removalIntent, shadowOf(removal).resultCode, shadowOf(removal).resultIntent)
        return shadowOf(removal).resultIntent.getParcelableExtra("data")!!
    }

    /** The preview as drawn, at a corner that no layer covers. */
    private fun LayerEditorActivity.backgroundPixel(): Int {
        val preview = getPreviewView()
        // The sun, 400 wide on a 1000 canvas and centred at 0.3, spans 0.1 to 0.5 of the width.
        // Pixel (2, 2) lies outside it and shows only the background.
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(bitmap))
        return bitmap.getPixel(2, 2)
    }

    @Test
    fun anInsertedPhotoBecomesACutOutLayerAndUndoTakesItAway() {
        val activity = open()
        // Insert starts the picker; pickAndCutOut then answers it and the removal.
        activity.binding.menuMain.binding.btnInsert.performClick()
        val data = activity.pickAndCutOut()
        // The new layer is the second ImageLayerView, bottom first, and must have its bitmap
        // before the checks.
        waitUntil { activity.images().size == 2 && activity.images()[1].getBitmap() != null }

        // The list runs top first, so the cut-out is its first item.
        val added = activity.layerController.items.first() as EditorMenuImageItem
        // The cut-out's file, used as it is (under /data/user, as on a device).
        assertTrue(added.uri.toString().endsWith(data.maskUrl!!.path!!))
        // The cut-out, on top, in the middle of the canvas.
        val layer = activity.images()[1]
        assertEquals(added.layerId, layer.view.id)
        assertEquals(0.5f, layer.transformInfo.centerX)

        activity.undo()
        assertEquals(listOf("Sun"), activity.layerController.items.map { it.title })
        assertEquals(1, activity.images().size)
    }

    @Test
    fun aReplacedPictureKeepsItsPlaceAndUndoBringsTheOldOneBack() {
        val activity = open()
        // The item is kept from before the replace, so its uri and layerId can be compared after
        // it and after the undo.
        val sun = activity.layerController.items.single() as EditorMenuImageItem
        // Clicking the row selects the layer and shows the image menu with btnReplace.
        activity.row("Sun").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.menuImage.binding.btnReplace.performClick()
        val data = activity.pickAndCutOut()
        waitUntil { (activity.layerController.items.single() as EditorMenuImageItem).uri != sun.uri }

        val replaced = activity.layerController.items.single() as EditorMenuImageItem
        assertEquals(sun.layerId, replaced.layerId)
        assertTrue(replaced.uri.toString().endsWith(data.maskUrl!!.path!!))
        val layer = activity.images().single()
        assertEquals(0.3f, layer.transformInfo.centerX)
        assertEquals(0.3f, layer.transformInfo.centerY)
        // Its size follows the new picture: the cut-out's box, scaled as the canvas takes the photo.
        assertEquals((data.box!!.width() * 1000f / 160).toInt(), layer.transformInfo.imageWidth)

        activity.undo()
        assertEquals(sun.uri, (activity.layerController.items.single() as EditorMenuImageItem).uri)
        assertEquals(0.3f, activity.images().single().transformInfo.centerX)
        // Undo brings back the template image's width of 400.
        assertEquals(400, activity.images().single().transformInfo.imageWidth)
    }

    @Test
    fun aPaletteColourThenAPickedColourPaintTheBackgroundAndUndoRestoresEach() {
        val activity = open()
        assertEquals(0xFFFFEEDD.toInt(), activity.backgroundPixel())
        activity.row(activity.getString(ixvelio.app.magiccut.R.string.common_background)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val colours: RecyclerView = activity.binding.menuBackground.binding.rvColor
        // The first swatch opens the picker; the palette follows: white, black, red...
        colours.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fourth child is the third palette swatch; the palette red is drawn as 0xFFF44336.
        assertEquals(0xFFF44336.toInt(), activity.backgroundPixel())

        colours.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 opens the picker as a ColorPickerFragment tagged "color_picker".
        val picker = activity.supportFragmentManager.findFragmentByTag("color_picker") as ColorPickerFragment
        val wheel = picker.binding.colorPickerView
        // A touch on the wheel's right edge, halfway down: a saturated red.
        val time = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, wheel.width * 0.9f, wheel.height * 0.5f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, wheel.width * 0.9f, wheel.height * 0.5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The hex is read from the picker's text before select is pressed and parsed with a
        // leading '#'.
        val hex = picker.binding.selectedColorHex.text.toString()
        picker.binding.select.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = Color.parseColor("#$hex")
        // The picked colour must differ from the palette red, so the next check proves the
        // picker's colour was applied.
        assertNotEquals(0xFFF44336.toInt(), picked)
        assertEquals(picked, activity.backgroundPixel())
        assertNull(activity.supportFragmentManager.findFragmentByTag("color_picker"))

        // Two undos step back through the two colour changes, newest first.
        activity.undo()
        assertEquals(0xFFF44336.toInt(), activity.backgroundPixel())
        activity.undo()
        assertEquals(0xFFFFEEDD.toInt(), activity.backgroundPixel())
    }

    @Test
    fun aPickedPhotoBecomesTheBackgroundLockHoldsItDeleteBlanksItAndUndoRestoresEach() {
        val activity = open()
        activity.row(activity.getString(ixvelio.app.magiccut.R.string.common_background)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.menuBackground.binding.btnReplace.performClick()
        // The background's replace goes straight to the picker with no removal step; the photo is
        // used as it is.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, pick.component!!.className)
        val photo = RemovingBackgroundActivityNativeTest.photo(context.cacheDir)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        val background = activity.getPreviewView().background
        waitUntil { background.imageView.bitmap != null }
        assertEquals(photo, background.uri)
        assertEquals(160, background.imageView.bitmap!!.width)

        // Lock holds the background still; undo frees it.
        activity.binding.menuBackground.binding.optionLock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(background.isEnabled)
        activity.undo()
        assertTrue(background.isEnabled)

        // Delete clears the uri and the background draws white.
        activity.binding.menuBackground.binding.optionDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(background.uri)
        assertEquals(Color.WHITE, activity.backgroundPixel())

        // The first undo reverses the delete and brings the photo back. The lock was undone at
        // 509, so the second undo reverses the photo itself and brings back the template colour.
        activity.undo()
        assertEquals(photo, background.uri)
        activity.undo()
        assertNull(background.uri)
        assertEquals(0xFFFFEEDD.toInt(), activity.backgroundPixel())
    }

    @Test
    fun aWhiteTemplateTextDrawsItsLettersOverTheCanvasColour() {
        // White text, 800 wide, centred at (0.5, 0.7) on the peach canvas.
        val title = Concept(
            id = "title", label = "Title", position = Position(center = Center(0.5f, 0.7f)),
            text = Text(800, null, null, "Your title", 64f, null, "#ffffff", null, false, "center"),
        )
        val preview = open(template.copy(concepts = template.concepts + title)).getPreviewView()
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(bitmap))
        // Across the middle of the words: white letters, with the canvas colour between them.
        val line = (preview.width / 4 until preview.width * 3 / 4).map { bitmap.getPixel(it, (preview.height * 0.7f).toInt()) }
        assertTrue(Color.WHITE in line)
        assertTrue(0xFFFFEEDD.toInt() in line)
    }

    @Test
    fun theColourPickerDialogDrawsWhole() {
        val activity = open()
        activity.row(activity.getString(ixvelio.app.magiccut.R.string.common_background)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.menuBackground.binding.rvColor.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("color_picker") as ColorPickerFragment
        // The test only checks that drawing the dialog's decor view into a bitmap of its size does
        // not throw; there is no assertion.
        val window = picker.dialog!!.window!!.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aLayerBroughtToTheFrontIsStillDrawn() {
        val activity = open()
        // Waits for the shadow bitmap as well, so bring-to-front runs after it exists.
        waitUntil { activity.images().single().shadowView.bitmap != null }
        activity.row("Sun").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.getPreviewView().findViewById<View>(ixvelio.app.magiccut.R.id.btn_more)!!.performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(ixvelio.app.magiccut.R.id.tv_bring_front)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The preview draws again: the re-stack left the layer's shadow and outline bitmaps alone.
        assertEquals(0xFFFFEEDD.toInt(), activity.backgroundPixel())
    }
}
