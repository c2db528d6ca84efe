package ixvelio.app.magiccut.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Base64
import api.ApiService
import app.binding2.AlertDialogFragment
import ixvelio.app.magiccut.network.model.RmbgResponse
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemovingBackgroundActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(): RemovingBackgroundActivity {
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Robolectric.buildActivity(RemovingBackgroundActivity::class.java, Intent().setData(Uri.fromFile(photo))).setup().get()
    }

    // Runs the main looper for at most 5 s, until done() holds.
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aMaskFromTheServerFinishesWithTheRemovedImage() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("not used") } as ApiService
        val server = object : ApiService by unused {
            override suspend fun removeBackground(body: RequestBody) =
                RmbgResponse(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), null, "cat")
        }
        loadKoinModules(module { single<ApiService> { server } })
        val activity = start()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")
        assertNotNull(data)
        assertEquals("cat", data!!.obj)
    }

    @Test
    fun withNoServerItShowsTheErrorAndGivesNoResult() {
        val activity = start()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is AlertDialogFragment })
        assertFalse(activity.isFinishing)
    }
}
