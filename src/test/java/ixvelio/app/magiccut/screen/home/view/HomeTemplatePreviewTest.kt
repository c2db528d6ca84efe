/*
 * Draws HomeTemplatePreview views with templates from RemoteConfig.loadTemplates and checks what
 * they draw and what they load. A HomeActivity built with first_launch cleared serves as the
 * views' context, since loaded concept images land in its bitmapCache. The text check runs on
 * Robolectric's default canvas, whose shadow records draw calls as a text description. The image
 * check only sizes a preview and waits for the fetch from ImageCdn to fill the cache.
 */
package ixvelio.app.magiccut.screen.home.view

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.image.RemoteConfig
import cdn.ImageCdn
import common.AppPrefs
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A card without a thumbnail draws its template: the text concepts, and image concepts from the cache. */
@RunWith(RobolectricTestRunner::class)
class HomeTemplatePreviewTest {
    private val templates = RemoteConfig.loadTemplates().flatMap { it.items.orEmpty() }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Exact measure specs then layout give the preview a size without a parent or window.
     */
    private fun HomeTemplatePreview.sized(width: Int, height: Int) = apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun drawsTheTextAndCachesTheConceptImages() {
        ImageCdn.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.putBoolean("first_launch", false, AppPrefs.preferences())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val title = HomeTemplatePreview(activity, null).apply { setTemplate(templates.first { it.id == "title_card" }) }
        val canvas = Canvas(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        title.sized(320, 180).draw(canvas)
        // The text is drawn as a bitmap placed by the concept's matrix.
        assertTrue(shadowOf(canvas).description.contains("transformed by Matrix"))

        // Only sized, never drawn: sizing alone starts the concept image load.
        HomeTemplatePreview(activity, null).apply { setTemplate(templates.first { it.id == "beach" }) }.sized(320, 400)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until the first entry appears in the cache.
        while (activity.bitmapCache.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single requires exactly one cached image, the "beach" template's sun picture.
        assertTrue(activity.bitmapCache.keys.single().endsWith("sun.png"))
    }
}
