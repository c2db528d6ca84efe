/*
 * Checks what RemoteConfig reads when the remote layer is absent or overridden: the fetch interval
 * from bundled defaults, the home templates with their fallback, and the version gate for ads.
 * Remote values are injected by putting a container into Firebase Remote Config's defaults cache.
 */
package app.image

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configstore.ConfigContainer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a container from only the given key pairs, so each call leaves the keys of earlier
     * calls unset.
     */
    private fun setRemote(vararg values: Pair<String, String>) {
        FirebaseRemoteConfig.getInstance().defaultsCache.put(
            ConfigContainer(JSONObject(mapOf(*values)), ConfigContainer.DEFAULT_TIME, JSONArray(), JSONObject(), 0L)
        )
    }

    @Test
    fun readsFetchIntervalFromBundledDefaults() {
        assertEquals(12L, RemoteConfig.loadFetchConfig().fetchIntervalInHours)
    }

    @Test
    fun templatesFallBackToBundledCatalogueWhenMissingOrEmpty() {
        val bundled = RemoteConfig.loadTemplates()
        assertEquals(listOf("template_white", "popular", "text"), bundled.map { it.id })
        assertTrue(bundled.any { it.items.orEmpty().size > 6 })

        setRemote("ANDROID_HOME_TEMPLATE" to "[]")
        assertEquals(bundled, RemoteConfig.loadTemplates())

        setRemote("ANDROID_HOME_TEMPLATE" to """[{"id": "remote", "items": []}]""")
        assertEquals(listOf("remote"), RemoteConfig.loadTemplates().map { it.id })
    }

    @Test
    fun adsNeedAnEnablingVersionOfAtLeast162() {
        // The gate compares versions part by part: 1.10.0 passes although it sorts before 1.6.1 as
        // plain text, because 10 is greater than 6.
        setRemote("VERSION_ENABLE_ADMOB" to "1.10.0")
        assertTrue(RemoteConfig.shouldEnableAds())
        setRemote("VERSION_ENABLE_ADMOB" to "1.6.1")
        assertFalse(RemoteConfig.shouldEnableAds())
    }
}
