package premium

import android.content.Context
import api.ApiService
import ixvelio.app.magiccut.network.model.IpInfoModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertEquals("VN", prefs.getString("COUNTRY_CODE", null))
    }
}
