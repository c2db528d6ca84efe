/*
 * Robolectric tests with native graphics run the background-removal editor on a 200x100 all-red
 * photo whose cut-out is the whole picture, so the mask starts fully opaque. Gestures are built by
 * hand and dispatched to the editor view after converting image positions through imageBounds, pan
 * and realZoom. Results are read as alpha values from createMaskBitmap(), from the crop screen's
 * views, or from the file the activity returns. The editor and crop fragments take turns in the
 * child manager of the activity's first fragment, so the helpers look them up again on each call.
 */
package ixvelio.app.magiccut.screen.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditorBinding
import app.binding2.AlertDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.crop.CustomRatio
import ixvelio.app.magiccut.screen.removebg.crop.RatioItemView
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics make the bitmaps hold real pixels. At mdpi one dp is one pixel, which the
 * brush-size test relies on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class RemoveBackgroundActivityNativeTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Leaves no Koin context behind for the next test.
        stopKoin()
    }

    private fun png(name: String, bitmap: Bitmap): Uri {
        val file = File(context.cacheDir, name)
        // PNG at quality 100 is lossless, so every pixel read back is still pure red.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The editor on a 200x100 red photo whose cut-out is all of it. */
    private fun start(): RemoveBackgroundActivity {
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The same bitmap is written as both photo and cut-out, so the whole picture counts as
        // subject; the full Rect(0, 0, 200, 100) goes with it.
        val data = RemovingImageData(png("photo.png", photo), null, png("cutout.png", photo), null, "cat", Rect(0, 0, 200, 100), null)
        val intent = Intent(context, RemoveBackgroundActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun idle() {
        // Five steps of 400 ms advance the main looper's clock by 2 s in all, which runs delayed
        // posts without any real sleeping.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        // Makes up to 100 checks with 50 ms of real sleep between them, about 5 s in all. Unlike
        // idle(), it gives other threads time to work, and it returns silently when the time runs
        // out.
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Looked up again on every call, because the editor fragment can change after a crop is
     * applied.
     */
    private fun editor(activity: RemoveBackgroundActivity) =
        activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<RemoveBackgroundMainEditorFragment>().first()

    /**
     * binding is null while the editor has no view, so call this only while the editor is shown.
     */
    private fun binding(activity: RemoveBackgroundActivity): EditorBinding = editor(activity).binding!!

    /** One finger across the middle of the picture, from a quarter to three quarters of its width. */
    private fun swipe(binding: EditorBinding) {
        val view = binding.editorView
        // On the 200x100 image the stroke runs from x 50 to x 150 along y 50. This is why the
        // tests find (100, 50) erased but (100, 5) and (10, 50) kept.
        val bounds = view.binding.brushImageView.imageBounds
        // Image view pixels to the zoomed editor's own.
        fun at(action: Int, time: Long, fraction: Float) = MotionEvent.obtain(
            0, time, action, (bounds.left + bounds.width() * fraction + view.panX) * view.realZoom,
            (bounds.centerY() + view.panY) * view.realZoom, 0
        )
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, 0, 0.25f))
        // Ten moves of 5% each carry the finger from 25% to 75% of the width, 10 ms apart.
        for (i in 1..10) {
            view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, i * 10L, 0.25f + i * 0.05f))
        }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, 200, 0.75f))
        idle()
    }

    /** Two fingers spread apart about the editor's middle, twice as far as they start: a pinch in. */
    private fun pinch(binding: EditorBinding) {
        val view = binding.editorView
        fun at(action: Int, time: Long, spread: Float, fingers: Int) = MotionEvent.obtain(
            0, time, action, fingers,
            Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(fingers) { MotionEvent.PointerCoords().apply { x = view.width / 2f + if (it == 0) -spread else spread; y = view.height / 2f } },
            0, 0, 1f, 1f, 0, 0, 0, 0
        )
        // Pointer index 1 is shifted into the action's index bits, so the pointer-down and
        // pointer-up events below refer to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, 0, 90f, 1))
        view.dispatchTouchEvent(at(MotionEvent.ACTION_POINTER_DOWN or second, 10, 90f, 2))
        for (i in 1..10) {
            // Each move widens the offset by 9 px, from 90 to 180 per side, so the fingers end 360
            // px apart instead of 180.
            view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, 10 + i * 10L, 90f + i * 9f, 2))
        }
        // The pointer-up event still lists both fingers; the final up lists only the one left.
        view.dispatchTouchEvent(at(MotionEvent.ACTION_POINTER_UP or second, 200, 180f, 2))
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, 210, 180f, 1))
        idle()
    }

    /** Crop, opened from the editor. */
    private fun crop(activity: RemoveBackgroundActivity): CropImageFragment {
        binding(activity).btnCrop.performClick()
        val host = activity.supportFragmentManager.fragments.first()
        // Opening crop swaps the child fragment, and the wait ends once the crop fragment has a
        // view.
        waitUntil { host.childFragmentManager.fragments.any { it is CropImageFragment && it.view != null } }
        idle()
        return host.childFragmentManager.fragments.filterIsInstance<CropImageFragment>().first()
    }

    /**
     * Alpha 0 means erased and 255 means kept; x and y are in image pixels.
     */
    private fun maskAlpha(binding: EditorBinding, x: Int, y: Int) =
        Color.alpha(binding.editorView.binding.brushImageView.createMaskBitmap()!!.getPixel(x, y))

    @Test
    fun eraseClearsTheMaskUnderTheStrokeAndUndoBringsItBack() {
        val binding = binding(start())
        // A fresh editor has no history.
        assertFalse(binding.btnUndo.isEnabled)
        swipe(binding)
        assertEquals(0, maskAlpha(binding, 100, 50))
        // Just above the stroke, and left of where it starts, the mask is untouched.
        assertEquals(255, maskAlpha(binding, 100, 5))
        assertEquals(255, maskAlpha(binding, 10, 50))
        assertTrue(binding.btnUndo.isEnabled)

        binding.btnUndo.performClick()
        assertEquals(255, maskAlpha(binding, 100, 50))
        binding.btnRedo.performClick()
        assertEquals(0, maskAlpha(binding, 100, 50))
    }

    @Test
    fun restoreBringsBackWhatWasErased() {
        val binding = binding(start())
        swipe(binding)
        // Tab 1 switches the brush from erasing to restoring; the second swipe retraces the first.
        binding.toolbar.getTabAt(1)!!.select()
        idle()
        swipe(binding)
        assertEquals(255, maskAlpha(binding, 100, 50))
    }

    @Test
    fun resetGoesBackToTheOriginal() {
        val activity = start()
        val binding = binding(activity)
        swipe(binding)
        binding.btnReset.performClick()
        idle()
        assertEquals(255, maskAlpha(binding, 100, 50))
        // Reset also empties the undo history.
        assertFalse(binding.btnUndo.isEnabled)
    }

    @Test
    fun doneReturnsTheCutOutWithTheErasedPixelsTransparent() {
        val activity = start()
        val binding = binding(activity)
        swipe(binding)
        binding.btnDone.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is a file whose path comes back as the data of the result intent.
        val image = app.image.ImageFiles.decodeBitmap(shadowOf(activity).resultIntent.data!!.path)
        assertEquals(200, image.width)
        assertEquals(0, Color.alpha(image.getPixel(100, 50)))
        // Color.RED is opaque, so this also checks that pixels off the stroke keep full alpha.
        assertEquals(Color.RED, image.getPixel(100, 5))
    }

    @Test
    fun aFailedSaveShowsTheErrorDialog() {
        val activity = start()
        val binding = binding(activity)
        swipe(binding)
        // A file where the images folder was: the cut-out can't be saved.
        File(context.filesDir, "images").run { deleteRecursively(); createNewFile() }
        // Saving now fails, and that must end in the unknown-error dialog with the screen left
        // open.
        binding.btnDone.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals(activity.getString(R.string.popup_error_unknown_title), dialog.title)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun doneWithNoChangeJustCloses() {
        val activity = start()
        // With nothing edited, done finishes at once, with no waiting, and gives no result.
        binding(activity).btnDone.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun cropToOneByOneGivesASquareImageInTheEditorAndUndoTakesItBack() {
        val activity = start()
        val crop = crop(activity)
        val host = activity.supportFragmentManager.fragments.first()
        val chips = crop.requireView().findViewById<RecyclerView>(R.id.rcvRatio)!!
        // The ratio chips are the RecyclerView's attached children; the 1:1 chip is found by its
        // ratio, not by its position.
        val square = (0 until chips.childCount).map { chips.getChildAt(it) as RatioItemView }.first { it.ratio == CustomRatio(1, 1) }
        square.binding.container.performClick()
        idle()
        // The largest square in 200x100 is 100x100 and centred: x runs from (200 - 100) / 2 = 50
        // to 150, and y covers the full 0 to 100.
        assertEquals(Rect(50, 0, 150, 100), crop.cropRect)
        crop.requireView().findViewById<View>(R.id.btnApply)!!.performClick()
        // Applying brings the editor fragment back; the wait ends once it has a view.
        waitUntil { host.childFragmentManager.fragments.any { it is RemoveBackgroundMainEditorFragment && it.view != null } }
        idle()
        val image = binding(activity).editorView.binding.brushImageView.drawable
        assertEquals(100, image.intrinsicWidth)
        assertEquals(100, image.intrinsicHeight)

        // Undo also takes back the crop, so the image is 200 pixels wide again.
        binding(activity).btnUndo.performClick()
        idle()
        assertEquals(200, binding(activity).editorView.binding.brushImageView.drawable.intrinsicWidth)
    }

    @Test
    fun aStrokeAfterAPinchIsAsWideOnScreenAsTheBrushSizeCircle() {
        val binding = binding(start())
        // A tap at the slider's start: its least size, 10 dp (10 px here).
        binding.slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, binding.slider.height / 2f, 0))
        binding.slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, binding.slider.height / 2f, 0))
        // The circle that shows the brush is as wide as the chosen size.
        assertEquals(10, binding.brushSize.layoutParams.width)
        pinch(binding)
        swipe(binding)
        // Suppose the bounds are 400 px wide and realZoom is 2. Then 2.5 erased image pixels make
        // 2.5 * 400 / 200 * 2 = 10 screen pixels, and the 2 px tolerance covers partly erased edge
        // pixels.
        val view = binding.editorView
        // How much of the middle column is erased (edge pixels in part), in image pixels.
        val erased = (0 until 100).sumOf { 255 - maskAlpha(binding, 100, it) } / 255f
        // Image pixels to the brush view's, then to the screen's.
        assertEquals(10f, erased * view.binding.brushImageView.imageBounds.width() / 200 * view.realZoom, 2f)
    }

    @Test
    fun cropShowsTheImageWithWhatWasErased() {
        val activity = start()
        swipe(binding(activity))
        val image = crop(activity).requireView().findViewById<ImageView>(R.id.imageView)!!
        // Crop must work on the edited image: the middle of the stroke, (100, 50) in its bitmap,
        // is transparent.
        assertEquals(0, Color.alpha((image.drawable as BitmapDrawable).bitmap.getPixel(100, 50)))
    }

    @Test
    fun cropsFirstFrameSitsOnTheShownImage() {
        val crop = crop(start())
        val image = crop.requireView().findViewById<ImageView>(R.id.imageView)!!
        // Mapping the picture's full 200x100 rectangle through the image matrix gives where it is
        // shown, in view pixels.
        val shown = RectF(0f, 0f, 200f, 100f).also { image.imageMatrix.mapRect(it) }
        val frame = crop.requireView().findViewById<View>(R.id.cropFrame)!!
        // The frame's edges, taken relative to its parent, must match the shown picture's edges
        // truncated to whole pixels.
        assertEquals(Rect(shown.left.toInt(), shown.top.toInt(), shown.right.toInt(), shown.bottom.toInt()), Rect(frame.left, frame.top, frame.right, frame.bottom))
    }

    @Test
    fun aFreeFrameDraggedToTwoByOneCropsToIt() {
        val activity = start()
        val crop = crop(activity)
        val container = crop.requireView().findViewById<View>(R.id.cropContainer)!!
        val image = crop.requireView().findViewById<ImageView>(R.id.imageView)!!
        // From one point of the image (in its pixels) to another; the image view fills the container.
        fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
            // The image matrix turns image pixels into view pixels, and the same numbers serve as
            // container coordinates.
            val at = floatArrayOf(fromX, fromY, toX, toY).also { image.imageMatrix.mapPoints(it) }
            container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
            container.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at[2], at[3], 0))
            container.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at[2], at[3], 0))
        }
        // The frame starts on the whole picture. Moving the corner grabbed at (195, 95) by (-100,
        // -50) gives (0, 0, 100, 50), and then moving the frame by (+50, +25) gives (50, 25, 150,
        // 75).
        drag(195f, 95f, 95f, 45f) // the bottom right corner, to (100, 50)
        drag(50f, 25f, 100f, 50f) // inside, a quarter of the image right and down
        assertEquals(Rect(50, 25, 150, 75), crop.cropRect)
        crop.requireView().findViewById<View>(R.id.btnApply)!!.performClick()
        val host = activity.supportFragmentManager.fragments.first()
        waitUntil { host.childFragmentManager.fragments.any { it is RemoveBackgroundMainEditorFragment && it.view != null } }
        idle()
        val cropped = binding(activity).editorView.binding.brushImageView.drawable
        assertEquals(100, cropped.intrinsicWidth)
        assertEquals(50, cropped.intrinsicHeight)
    }
}
