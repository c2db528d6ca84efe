/*
 * Exercises ImagePickerController and AlbumPickerController directly, without their activity. The
 * image controller is fed a PagingData of two images and its model list is checked. The album
 * controller is given two albums, a hand-built ActivityImagePickerBinding and a listener that
 * records the album to load; a simulated row tap should update the listener, the shared image
 * controller and the title view. Model builds are posted to the main looper, so each test idles it
 * before reading the adapter.
 */
package ixvelio.app.magiccut.screen.picker

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingData
import app.binding.ActivityImagePickerBinding
import app.epoxy.AlbumEpoxyModel
import app.epoxy.AlbumHolder
import app.epoxy.CameraEpoxyModel
import app.epoxy.ImageEpoxyModel
import app.epoxy.SectionHeaderEpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import gallery.Album
import gallery.GalleryImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ControllerClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import picker.coroutines.OnAlbumSelectedListener
import picker.coroutines.OnImagePickedListener

@RunWith(RobolectricTestRunner::class)
class PickerControllersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A listener that does nothing; these tests only inspect the models.
     */
    private val picked = object : OnImagePickedListener {
        override fun onImagePicked(uri: Uri) = Unit
        override fun launchCamera() = Unit
    }
    private val imageController = ImagePickerController(context, picked)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun imageControllerBuildsHeaderCameraAndOneModelPerImage() {
        val uris = listOf(Uri.parse("content://media/1"), Uri.parse("content://media/2"))
        val data = PagingData.from(uris.mapIndexed { i, uri -> GalleryImage(i + 1L, uri) })
        // submitData suspends, so it is launched on the Main dispatcher and runs when the looper
        // is idled.
        CoroutineScope(Dispatchers.Main).launch { imageController.submitData(data) }
        shadowOf(Looper.getMainLooper()).idle()

        val models = imageController.adapter.copyOfModels
        // Four models: the section header, the camera model and one model per image.
        assertEquals(4, models.size)
        assertTrue(models[0] is SectionHeaderEpoxyModel)
        assertTrue(models[1] is CameraEpoxyModel)
        assertEquals(uris, models.drop(2).map { (it as ImageEpoxyModel).imageUri })
        // itemCount counts only the paged images, not the header or camera models.
        assertEquals(2, imageController.itemCount)
    }

    @Test
    fun albumControllerBuildsOneRowPerAlbumAndReportsTheTappedOne() {
        val albums = listOf(Album("Camera", 1, "a1", 3, null), Album("Screenshots", 2, "a2", 5, null))
        var loaded: Album? = null
        val title = TextView(context)
        // Built from plain views; title, the last argument, is the text view the album tap should
        // rename.
        val binding = ActivityImagePickerBinding(
            ConstraintLayout(context), FrameLayout(context), ImageButton(context), ImageView(context),
            ConstraintLayout(context), LinearLayout(context), EpoxyRecyclerView(context), EpoxyRecyclerView(context), title
        )
        val controller = AlbumPickerController()
        controller.listener = object : OnAlbumSelectedListener {
            // The listener exposes the shared image controller and this binding, so the tap can
            // update both.
            override val imagePickerController = imageController
            override val binding = binding
            override fun toggleAlbumList(visible: Boolean) = Unit
            override fun loadAlbumImages(album: Album) { loaded = album }
        }
        controller.album = albums
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = controller.adapter.copyOfModels.map { it as AlbumEpoxyModel }
        assertEquals(albums, rows.map { it.album })
        // Simulates a tap on the second row, at adapter position 1.
        ControllerClickListener(controller, 3).onClick(rows[1], AlbumHolder(), View(context), 1)
        assertEquals(albums[1], loaded)
        // The tapped album also reaches the image controller shared with the listener.
        assertEquals(albums[1], imageController.album)
        assertEquals("Screenshots", title.text.toString())
    }
}
