/*
 * Drives the whole path from the home screen through picking, background removal and the cut-out
 * templates screen under Robolectric with native graphics, so bitmaps and screenshots hold real
 * pixels. cutOutInTheTemplates starts ApiServer and ImageCdn and plays each started activity's
 * result back into home by hand. It returns the templates screen together with the
 * RemovingImageData that screen was given, and every test starts from it. waitUntil interleaves
 * sleeps with main-looper idling, so work finishing on other threads can post back and be seen.
 * templates() flattens the screen's categories into one list for the path checks.
 */
package ixvelio.app.magiccut.screen.home.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.core.view.allViews
import backend.ApiServer
import cdn.ImageCdn
import home.SubscriptionStateViewModel
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivityNativeTest
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** From home a picked photo goes through the removal and ends in the templates with its cut-out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTemplateActivityNativeTest {
    /**
     * The Robolectric application, shared by the permission grant, the photo in cacheDir and the
     * edited image in filesDir.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Koin keeps one global context for the whole test process, so it is stopped here and the
        // next test can start it again.
        stopKoin()
    }

    // Runs the main looper for at most 20 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        // 400 rounds of 50 ms give the 20 s bound; on timeout it returns quietly and the assertion
        // that follows reports the failure.
        repeat(400) {
            // Checked before sleeping, so a condition that already holds costs no wait.
            if (done()) return
            Thread.sleep(50)
            // Idling after the sleep runs whatever background work posted to the main looper in
            // the meantime.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Matched by suffix, so the concept's optimised path need only end with the given path; a
     * concept with no image or no path never matches.
     */
    private fun Template.showsImage(path: String) = concepts.any { it.image?.getOptimizePath()?.endsWith(path) == true }

    /**
     * Categories whose item list is null add nothing to the flattened list.
     */
    private fun HomeTemplateActivity.templates() = binding.rcvHomeService.homeServiceEpoxyController.items.flatMap { it.items.orEmpty() }

    /** Picks the made photo from home, runs its removal and opens the cut-out templates screen that follows. */
    private fun cutOutInTheTemplates(): Pair<HomeTemplateActivity, RemovingImageData> {
        // Both servers are up before any activity starts, so the requests made during the flow
        // have something to answer them.
        ApiServer.start()
        ImageCdn.start()
        // Granted before home is built, so the flow runs with notifications already permitted.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.photoButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is never run: its start is taken from the shadow, and the next line hands
        // home an OK result whose data is the photo written to the cache directory.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, pick.component!!.className)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(RemovingBackgroundActivityNativeTest.photo(context.cacheDir)))

        // Home answers the pick by starting the removal for a result; that exact intent drives a
        // real RemovingBackgroundActivity.
        val removalIntent = shadowOf(home).nextStartedActivityForResult.intent
        val removal = Robolectric.buildActivity(RemovingBackgroundActivity::class.java, removalIntent).setup().get()
        // The removal finishes itself once done; the wait gives it up to 20 s.
        waitUntil { removal.isFinishing }
        // The removal's own result code and intent go back to home, as the system would deliver
        // them.
        shadowOf(home).receiveResult(removalIntent, shadowOf(removal).resultCode, shadowOf(removal).resultIntent)

        // Home then starts the templates screen with the RemovingImageData under "data"; the !!
        // fails the test if it is missing.
        val data = shadowOf(home).nextStartedActivity.getParcelableExtra<RemovingImageData>("data")!!
        // The screen is built from a fresh intent that carries only that extra.
        val screen = Robolectric.buildActivity(HomeTemplateActivity::class.java, Intent().putExtra("data", data)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to data
    }

    @Test
    fun aPickedPhotoIsCutOutAndOfferedInTheTemplates() {
        val (screen, data) = cutOutInTheTemplates()
        // The mask URI's path is the cut-out file that templates and caches are matched against.
        val cutout = data.maskUrl!!.path!!
        // The preview's width here is compared with the edited image's 40 further down, showing
        // the drawable was swapped.
        assertEquals(160, screen.binding.previewImage.drawable.intrinsicWidth)
        // Every template that takes an image shows the cut-out.
        val replaceable = screen.templates().filter { t -> t.concepts.any { it.isReplaceable == true && it.image != null } }
        // Guards the next check, since all() on an empty list would pass trivially.
        assertTrue(replaceable.isNotEmpty())
        assertTrue(replaceable.all { it.showsImage(cutout) })

        // Invoking the controller's callback stands in for a tap on the first replaceable card.
        screen.binding.rcvHomeService.homeServiceEpoxyController.callback!!.invoke(replaceable.first())
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals("ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        assertTrue(editor.getParcelableExtra<Template>("data")!!.showsImage(cutout))

        // The cut-out editor's result, a new cut-out, takes the old one's place.
        screen.binding.imageContainer.performClick()
        // The container tap starts the cut-out editor for a result, carrying the same
        // RemovingImageData it was given.
        val edit = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("ixvelio.app.magiccut.screen.removebg.RemoveBackgroundActivity", edit.component!!.className)
        assertEquals(data, edit.getParcelableExtra<RemovingImageData>("data"))
        val edited = File(context.filesDir, "edited.png")
        // A 40×50 green PNG, a size and colour distinct from the first cut-out, so the swap can be
        // seen in both.
        edited.outputStream().use { Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uri.parse on a bare file path gives a URI with no scheme whose path is the file path.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, Intent().setData(Uri.parse(edited.path)))
        // Replacement happens asynchronously, so this waits until at least one template shows the
        // edited file.
        waitUntil { screen.templates().any { it.showsImage(edited.path) } }
        assertTrue(screen.templates().filter { t -> t.concepts.any { it.isReplaceable == true && it.image != null } }.all { it.showsImage(edited.path) })
        // The expected box covers the whole 40×50 image, every pixel of which is opaque.
        assertEquals(Rect(0, 0, 40, 50), ((screen.viewModel as SubscriptionStateViewModel).stateFlow.value as RemovingImageData).box)
        assertEquals(40, screen.binding.previewImage.drawable.intrinsicWidth)

        screen.binding.back.performClick()
        assertTrue(screen.isFinishing)
        // The original data's obj is still set after the screen finishes.
        assertNotNull(data.obj)
    }

    @Test
    fun aCardShowsTheCutOutInsideItOnAScreenshot() {
        val (screen, data) = cutOutInTheTemplates()
        val cutout = data.maskUrl!!.path!!
        // first throws if no card's template shows the cut-out, failing the test early.
        val card = screen.binding.rcvHomeService.allViews.filterIsInstance<HomeTemplatePreview>().first { it.template?.showsImage(cutout) == true }
        // The cut-out bitmap is loaded asynchronously into the activity's bitmapCache, keyed by
        // its path.
        waitUntil { screen.bitmapCache.keys.any { it.endsWith(cutout) } }
        // A screenshot: the window drawn on a canvas of its size, as software drawing does.
        val window = screen.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(shot))
        // The card's window position lines its centre up with the pixel coordinates of the
        // screenshot.
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        val middle = shot.getPixel(at[0] + card.width / 2, at[1] + card.height / 2)
        // Loose bounds, strongly red and barely blue, tolerate scaling and blending at the sampled
        // pixel.
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 60)
    }

    @Test
    fun theEditorOpenedFromACardShowsTheCutOut() {
        val (screen, data) = cutOutInTheTemplates()
        val cutout = data.maskUrl!!.path!!
        screen.binding.rcvHomeService.homeServiceEpoxyController.callback!!.invoke(screen.templates().first { it.showsImage(cutout) })
        // The editor is built from the very intent the card tap recorded.
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // single demands exactly one image layer whose URI ends with the cut-out path.
        val layer = editor.getPreviewView().layers.filterIsInstance<ImageLayerView>().single { it.item.uri.toString().endsWith(cutout) }
        // The layer's bitmap arrives asynchronously, so it is polled until present.
        waitUntil { layer.getBitmap() != null }
        // The made photo's red disc, in the middle of the cut-out (the image CDN's circles are never this red).
        val middle = layer.getBitmap()!!.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 60)
    }
}
