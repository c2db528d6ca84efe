/*
 * Runs RemovingBackgroundViewModel.removeBackground against two fake APIs, then checks the first
 * event it emits and the mask and result it leaves behind. Each fake delegates to a dynamic proxy
 * that throws on every call and overrides only removeBackground, so any other API call made on the
 * way fails loudly. The helper writes a small JPEG into the cache dir and builds the view model
 * around the given API. It then waits for one event on eventFlow while removal runs. Koin is
 * stopped after each test.
 */
package ml

import android.graphics.Bitmap
import android.net.Uri
import api.ApiService
import app.billing.BillingErrorKind
import app.billing.BillingErrorWrapper
import app.image.ImageFiles
import app.image.MaskCompositor
import app.image.RemoteConfig
import ixvelio.app.magiccut.network.model.RmbgResponse
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemovingBackgroundViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A proxy that answers every ApiService call by throwing; the two fakes below take all their
     * members from it except the one they override.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("not used") } as ApiService

    // The upload fails as it would with no connection.
    private val offline = object : ApiService by unused {
        override suspend fun removeBackground(body: RequestBody): RmbgResponse = throw IOException("offline")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // The server answers without an image.
    private val noImage = object : ApiService by unused {
        // The response is built with all three fields null.
        override suspend fun removeBackground(body: RequestBody) = RmbgResponse(null, null, null)
    }

    private fun remove(api: ApiService): Pair<Any?, RemovingBackgroundViewModel> {
        val photo = File(context.cacheDir, "photo.jpg")
        // An 8×6 bitmap is saved as a JPEG at quality 90, so the view model has a real file to
        // read through the Uri passed below.
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val vm = RemovingBackgroundViewModel(SubscriptionRepository(context, RemoteConfig, api), ImageFiles(), context, api, MaskCompositor())
        val event = runBlocking {
            // first() takes a single event from eventFlow and then stops collecting.
            val event = async { vm.eventFlow.first() }
            vm.removeBackground(Uri.fromFile(photo))
            // An answer that ends nothing would wait for ever.
            withTimeoutOrNull(10_000) { event.await() }
        }
        // The event is null if nothing arrived within 10 seconds; the view model is returned as
        // well, so tests can read its flows afterwards.
        return event to vm
    }

    @Test
    fun aFailedUploadReportsANetworkErrorAndGivesNoMask() {
        val (event, vm) = remove(offline)
        // The IOException thrown by the upload is reported as a NETWORK error that wraps
        // RemoveError.UNKNOWN.
        assertEquals(BillingErrorWrapper(BillingErrorKind.NETWORK, RemoveError.UNKNOWN), event)
        // After the failure, neither a mask nor a result has been published.
        assertNull(vm.maskFlow.value)
        assertNull(vm.resultState.value)
    }

    @Test
    fun anAnswerWithoutAnImageEndsInAnApiError() {
        val (event, vm) = remove(noImage)
        // An answer with no image counts as an API error, not a network one.
        assertEquals(BillingErrorWrapper(BillingErrorKind.API, RemoveError.UNKNOWN), event)
        assertNull(vm.maskFlow.value)
    }
}
