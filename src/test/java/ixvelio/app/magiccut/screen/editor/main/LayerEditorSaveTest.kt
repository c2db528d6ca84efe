/*
 * Tests for saving: a fake MediaStore provider registered under MediaStore.AUTHORITY backs each
 * inserted row with a temp file whose streams go through the shadow content resolver. Tests set
 * the user's state through the view model or the remote config defaults, press save, then check
 * the rows, the written PNG and the intent for SaveImageActivity. The remote config defaults are
 * global, so they are captured when the test object is built and put back in tearDown.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.SelectTierSheet
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import configstore.ConfigContainer
import gk.PremiumPlan2
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.SnackMessageView
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.dialog.SaveImageActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LayerEditorSaveTest {
    // The device's MediaStore: each inserted row gets a file that its streams write and read.
    class Gallery : ContentProvider() {
        /**
         * Row ids are 1-based: a row's id is rows.size after its append, so rows, files and ids
         * line up at index id - 1.
         */
        val rows = ArrayList<ContentValues>()
        val files = ArrayList<File>()
        val deleted = ArrayList<Uri>()
        // A full storage: each write fails.
        var full = false
        override fun onCreate() = true
        /**
         * The values are copied, so later changes made by the caller do not reach the recorded
         * row.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            val file = File.createTempFile("gallery", ".png").also { files += it }
            val row = ContentUris.withAppendedId(uri, rows.size.toLong())
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).apply {
                // The supplier is called when a stream is opened, so full is read at write time,
                // not at insert. When full, the first byte written throws IOException.
                registerOutputStreamSupplier(row) {
                    if (full) object : OutputStream() { override fun write(b: Int) = throw IOException("No space left on device") }
                    else FileOutputStream(file)
                }
                registerInputStreamSupplier(row) { FileInputStream(file) }
            }
            return row
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            // Merges into the row by id - 1; the save uses this to clear is_pending, as 731 shows.
            rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
            return 1
        }
        // Only the size column, as MediaStore gives it.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { files[ContentUris.parseId(uri).toInt() - 1].length() }) }
        override fun getType(uri: Uri): String? = null
        /**
         * Records each deleted uri and always reports one row deleted.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 1.also { deleted += uri }
    }

    private val template = Template(
        id = "made",
        aspectRatio = AspectRatio(1000, 1000),
        background = Background(color = "#FFEEDD"),
        concepts = listOf(
            Concept(id = "sun", image = Image("sun.png", width = 400, height = 400), label = "Sun", position = Position(center = Center(0.3f, 0.3f))),
        ),
    )

    private lateinit var gallery: Gallery
    /**
     * Null when no defaults container exists; tearDown then leaves the defaults alone.
     */
    private val defaults = FirebaseRemoteConfig.getInstance().defaultsCache.container

    @Before
    fun setUp() {
        // Runs before each test, so each test gets an empty Gallery.
        gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        // Undoes enableAds for the next test.
        defaults?.let { FirebaseRemoteConfig.getInstance().defaultsCache.put(it) }
        stopKoin()
    }

    private fun open(): LayerEditorActivity {
        val activity = openEditor(template)
        // Waits a fixed 5 s of looper time; there is no wait for a bitmap here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity
    }

    // Runs the main looper for at most 10 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        // 200 rounds of 50 ms give the 10 s; a timeout returns quietly.
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Ads are on from the shipped defaults' VERSION_ENABLE_ADMOB; the save's interstitial has no rule of its own.
    private fun enableAds() {
        // Adds ADS_CONFIG to the current config values and installs the result as the defaults
        // container.
        val config = FirebaseRemoteConfig.getInstance().all + mapOf("ADS_CONFIG" to """{"INT_Session": {"number_session_free_ads": 3}}""")
        FirebaseRemoteConfig.getInstance().defaultsCache.put(
            ConfigContainer(JSONObject(config), ConfigContainer.DEFAULT_TIME, JSONArray(), JSONObject(), 0L)
        )
    }

    // A weekly plan bought now, as the view model records a purchase.
    private fun subscribe(activity: LayerEditorActivity) {
        // A purchase made now for magiccut_weekly, with a one-week plan, passed to the view model
        // as one pair.
        val purchase = Purchase("""{"productId":"magiccut_weekly","purchaseTime":${System.currentTimeMillis()}}""", "")
        val plan = PremiumPlan2(SkuDetails("""{"productId":"magiccut_weekly","type":"subs","subscriptionPeriod":"P1W"}"""))
        activity.viewModel.updateSubscription(kotlin.Pair(purchase, plan))
    }

    private fun pressSave(activity: LayerEditorActivity) {
        activity.findViewById<View>(R.id.save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when save has not shown the tier choice.
     */
    private fun sheet(activity: LayerEditorActivity) =
        activity.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SelectTierSheet?

    private fun popupIntent(activity: LayerEditorActivity): Intent? {
        // Waits until an activity has been started, then takes it off the queue; after 10 s with
        // none this returns null.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aSubscribersSaveWritesThePreviewAsPngToTheGalleryAndOpensTheSavedPopup() {
        val activity = open()
        subscribe(activity)
        pressSave(activity)
        val popup = popupIntent(activity)!!

        assertNull(sheet(activity))
        val row = gallery.rows.single()
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/Magic Cut", row.getAsString("relative_path"))
        // is_pending ends false, so the row was finished after the write.
        assertEquals(false, row.getAsBoolean("is_pending"))
        val saved = gallery.files.single().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Renders the preview again at the editor's ratio. PNG is lossless, so the decoded file
        // must equal it pixel for pixel.
        val preview = runBlocking { activity.getPreviewView().renderBitmap(activity.aspectRatio) }
        assertEquals(1000, saved.width)
        assertTrue(saved.sameAs(preview))

        assertEquals(SaveImageActivity::class.java.name, popup.component!!.className)
        val data = popup.getParcelableExtra<SaveImageActivity.SaveData>("data")!!
        // Id 1 from the first insert, on the external images uri that the save inserted into.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), data.saveImageResult.savedUri)
        assertEquals(kotlin.Pair(1000, 1000), data.imageSize)
    }

    @Test
    fun aSaveThatCannotWriteTheImageRemovesItsRowAndOpensNoPopup() {
        val activity = open()
        subscribe(activity)
        // Storage is full before save, so the write fails: the row is deleted, is_pending stays
        // true and no popup starts.
        gallery.full = true
        pressSave(activity)
        waitUntil { gallery.deleted.isNotEmpty() }

        assertEquals(listOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)), gallery.deleted)
        assertEquals(true, gallery.rows.single().getAsBoolean("is_pending"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theSavedPopupShowsThePictureSizeAndSharesItsUri() {
        val editor = open()
        subscribe(editor)
        pressSave(editor)
        val popup = Robolectric.buildActivity(SaveImageActivity::class.java, popupIntent(editor)!!).setup().get()

        val info = popup.findViewById<TextView>(R.id.tvOutputSize)!!.text.toString()
        // The size line reads "1000x1000 · … KB", with the KB figure taken from the file length
        // that query returns.
        assertTrue(info, info.startsWith("1000x1000 · ") && info.endsWith(" KB"))
        assertEquals(View.GONE, popup.findViewById<View>(R.id.banner)!!.visibility)
        // Share starts a chooser that wraps ACTION_SEND, with the saved uri as its stream.
        popup.findViewById<View>(R.id.tvShare)!!.performClick()
        val chooser = shadowOf(popup).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aFreeUserChoosingTheAdSavesWhenNoAdIsReady() {
        enableAds()
        val activity = open()
        pressSave(activity)
        // A free user gets the tier sheet, and nothing is written before a choice.
        assertEquals("layer_editor", sheet(activity)!!.serviceMode)
        assertTrue(gallery.rows.isEmpty())

        // firstTier is the ad choice.
        sheet(activity)!!.getBinding().firstTier.performClick()
        // The interstitial is given 10 s to load, and there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val popup = popupIntent(activity)
        assertEquals(1, gallery.rows.size)
        assertEquals(SaveImageActivity::class.java.name, popup!!.component!!.className)
    }

    @Test
    fun anAdClosedBeforeItsEndShowsTheWarningAndDoesNotSave() {
        enableAds()
        // Set before the editor opens, so the save's interstitial is closed before its end.
        IronSource.holdInterstitialClosedEarly()
        val activity = open()
        pressSave(activity)
        sheet(activity)!!.getBinding().firstTier.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView as ViewGroup
        // The warning is a SnackMessageView added straight to the decor view.
        val snack = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<SnackMessageView>().single()
        assertEquals(activity.getString(R.string.toast_not_watch_ads), snack.message.toString())
        // A real pause plus a looper run gives any off-thread save time to show up; still nothing
        // is written or started.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gallery.rows.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
        // It goes by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse((0 until root.childCount).any { root.getChildAt(it) is SnackMessageView })
    }

    @Test
    fun choosingPremiumOpensThePlansAndSavesOnlyAfterAPurchase() {
        val activity = open()
        pressSave(activity)
        // secondTier opens PremiumPlanActivity for a result, with source "select_save_option".
        sheet(activity)!!.getBinding().secondTier.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val plans = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", plans.intent.component!!.className)
        assertEquals("select_save_option", plans.intent.getStringExtra("source"))
        // A cancelled purchase saves nothing. An OK result from the same request then saves
        // exactly one row.
        shadowOf(activity).receiveResult(plans.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gallery.rows.isEmpty())

        shadowOf(activity).receiveResult(plans.intent, Activity.RESULT_OK, null)
        waitUntil { gallery.rows.isNotEmpty() }
        assertEquals(1, gallery.rows.size)
    }
}
