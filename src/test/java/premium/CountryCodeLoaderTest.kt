package premium

import android.content.Context
import api.ApiService
import backend.ApiServer
import ixvelio.app.magiccut.network.model.IpInfoModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CountryCodeLoaderTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    private fun api(answer: () -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> answer() } as ApiService

    companion object {
        // Up before the app starts, so that the start's own load surely stores a country.
        @BeforeClass
        @JvmStatic
        fun startApi() = ApiServer.start()
    }

    // The start's own load is let finish; each test then begins with no country stored.
    @Before
    fun setUp() {
        // Polls at most 100 times at 50 ms, about five seconds, and goes on whether the key
        // appeared or not.
        repeat(100) { if (!prefs.contains("COUNTRY_CODE")) Thread.sleep(50) }
        // commit() writes synchronously, so the key is gone before the test body runs.
        prefs.edit().remove("COUNTRY_CODE").commit()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFailedCallStoresNothing() {
        runBlocking { loadCountryCode(api { error("no backend") }) }
        assertFalse(prefs.contains("COUNTRY_CODE"))
    }

    @Test
    fun theCountryIsStoredOnce() {
        runBlocking { loadCountryCode(api { IpInfoModel("VN") }) }
        runBlocking { loadCountryCode(api { IpInfoModel("US") }) }
        // The second call's "US" did not replace the "VN" stored by the first.
        assertEquals("VN", prefs.getString("COUNTRY_CODE", null))
    }
}
