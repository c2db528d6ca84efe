/*
 * Robolectric tests with native graphics send a drawn 160x120 JPEG through the background-removal
 * activity, with ApiServer started or stopped at the top of each test. The activity gets the
 * photo's file URI as intent data, and waitUntil() pumps the main looper until it finishes or
 * shows an alert dialog. A successful run is checked through the RemovingImageData in the result
 * intent: its label and boxes, and three image files sampled at points inside and outside DISC.
 */
package ixvelio.app.magiccut.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.Button
import app.binding2.AlertDialogFragment
import backend.ApiServer
import ixvelio.app.magiccut.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import kotlin.math.abs

/** A made photo, a red disc on a pale blue ground, goes through the removal screen and the stand-in web API. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemovingBackgroundActivityNativeTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each launch writes photo.jpg to the cache directory again.
     */
    private fun start(): RemovingBackgroundActivity =
        Robolectric.buildActivity(RemovingBackgroundActivity::class.java, Intent().setData(photo(context.cacheDir))).setup().get()

    // Runs the main looper for at most 20 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * True when every edge of actual lies within 2 px of expected; a null actual is never near.
     */
    private fun near(expected: Rect, actual: Rect?) =
        actual != null && listOf(expected.left - actual.left, expected.top - actual.top, expected.right - actual.right, expected.bottom - actual.bottom).all { abs(it) <= 2 }

    @Test
    fun cutsTheSubjectOutAndReturnsItsFiles() {
        // The server is started before launch, so the first attempt can succeed.
        ApiServer.start()
        val activity = start()
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.common_done), activity.binding.subtitle.text)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
        assertEquals("red", data.obj)
        // originBox covers the whole 160x120 photo, while box must hug DISC, (50, 30, 110, 90),
        // within 2 px on each edge.
        assertEquals(Rect(0, 0, 160, 120), data.originBox)
        assertTrue("box ${data.box}", near(DISC, data.box))

        // The file at maskUrl is expected to hold the colour cut-out at full photo size:
        // transparent away from the disc and opaque red at its centre.
        val cutout = BitmapFactory.decodeFile(data.maskUrl!!.path)
        assertEquals(160, cutout.width)
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)))
        // DISC.right + 5 is x 115, 5 px right of the disc, on its middle row at y 60.
        assertEquals(0, Color.alpha(cutout.getPixel(DISC.right + 5, DISC.centerY())))
        val subject = cutout.getPixel(DISC.centerX(), DISC.centerY())
        assertEquals(255, Color.alpha(subject))
        // JPEG at quality 90 shifts colours, so the red is only bounded, not matched exactly.
        assertTrue(Color.red(subject) > 200 && Color.blue(subject) < 60)

        // The file at outputUrl is expected to be a mask, with a transparent background and a
        // plain white subject.
        val mask = BitmapFactory.decodeFile(data.outputUrl!!.path)
        assertEquals(0, Color.alpha(mask.getPixel(5, 5)))
        assertEquals(Color.WHITE, mask.getPixel(DISC.centerX(), DISC.centerY()))

        val boxed = BitmapFactory.decodeFile(data.boxUrl!!.path)
        // The box image has the size of box. Its corner lies outside the inscribed disc, so it is
        // transparent.
        assertEquals(data.box!!.width() to data.box!!.height(), boxed.width to boxed.height)
        assertEquals(255, Color.alpha(boxed.getPixel(boxed.width / 2, boxed.height / 2)))
        assertEquals(0, Color.alpha(boxed.getPixel(0, 0)))
    }

    @Test
    fun withNoServerItShowsTheErrorAndCloseGivesNoResult() {
        ApiServer.stop()
        val activity = start()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals(activity.getString(R.string.popup_error_no_connection_title), dialog.title)
        assertFalse(activity.isFinishing)

        // Tapping the title closes the screen with RESULT_CANCELED and no result intent.
        activity.binding.title.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun retryOnTheErrorDialogOnceTheServerIsBackCutsTheSubjectOut() {
        ApiServer.stop()
        val activity = start()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        // The server comes back only after the dialog is up, so success depends on the retry
        // sending a new request.
        ApiServer.start()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        dialog.requireView().requireViewById<Button>(R.id.alert_positive).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    companion object {
        /**
         * A 60x60 box centred at (80, 60); the disc drawn in it has radius 30.
         */
        val DISC = Rect(50, 30, 110, 90)

        /** A 160x120 JPEG of a red disc (DISC) on pale blue, as a camera would save it. */
        fun photo(dir: File): Uri {
            val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.rgb(210, 230, 250))
                drawCircle(DISC.exactCenterX(), DISC.exactCenterY(), DISC.width() / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED })
            }
            val file = File(dir, "photo.jpg")
            // Anti-aliased edges and JPEG loss blur the border of the disc, which the 2 px
            // tolerance of near() allows for.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return Uri.fromFile(file)
        }
    }
}
