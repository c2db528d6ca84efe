/*
 * Runs ImagePickerActivity against a fake MediaStore provider registered under
 * MediaStore.AUTHORITY. setUp inserts one image row with bucket 7 named "Camera" and grants
 * READ_MEDIA_IMAGES, so the activity can query it. Tests wait for the gallery models to appear,
 * then check the shown images and albums, or pick the image and read the activity's result.
 */
package ixvelio.app.magiccut.screen.picker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.epoxy.ImageEpoxyModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePickerActivityTest {
    // The device's MediaStore: the rows inserted, whatever the query asks.
    class Media : ContentProvider() {
        private val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each row is copied and numbered from 1, so the first insert gets _id 1 and a URI
            // ending in /1.
            rows += ContentValues(values).apply { put("_id", rows.size + 1L) }
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private lateinit var photo: Uri

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val values = ContentValues().apply {
            put("bucket_id", 7)
            put("bucket_display_name", "Camera")
            put("date_added", 1_700_000_000L)
        }
        // Becomes the content URI with id 1 that the tests expect the picker to show and return.
        photo = RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // Runs the main looper for at most 5 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        // 100 rounds of 50 ms bound the wait at 5 s.
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun images(activity: ImagePickerActivity) =
        activity.imagePickerController.adapter.copyOfModels.filterIsInstance<ImageEpoxyModel>()

    @Test
    fun startsWithTheGalleryImagesAndAlbumsFromMediaStore() {
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java).setup().get()
        waitUntil { images(activity).isNotEmpty() }
        // The picker must show exactly the inserted image, under the very URI insert returned.
        assertEquals(listOf(photo), images(activity).map { it.imageUri })
        val album = activity.albumPickerController.album.single()
        // One album named after the bucket, counting its single image.
        assertEquals("Camera" to 1, album.name to album.count)
    }

    @Test
    fun pickingAnImageReturnsItsUriAndFinishes() {
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java).setup().get()
        waitUntil { images(activity).isNotEmpty() }
        // Calls the controller's static click handler for the only image, at position 0, with
        // nulls for the unused arguments.
        ImagePickerController.onImageClick(activity.imagePickerController, images(activity).single(), null, null, 0)
        // The activity finishes after returning the pick, which may happen after further looper
        // work.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(photo, shadowOf(activity).resultIntent.data)
    }
}
