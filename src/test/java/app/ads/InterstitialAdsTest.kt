/*
 * Robolectric tests of how InterstitialAds decides, loads and shows interstitials. Each test
 * writes remote-config defaults, which always include the INT_Session rule of 3 free sessions. It
 * then checks canShowAd, the initialiser or showInterstitial.
 */
package app.ads

import android.app.Activity
import app.subscription.AdsInitializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.AppPrefs
import configstore.ConfigContainer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {

    @After
    fun tearDown() {
        // Stops Koin after each test, so that the next test's application can start it again.
        stopKoin()
    }

    // Every test gives the same ad rules, as they are read once.
    private fun setRemote(vararg values: Pair<String, String>) {
        // Keys passed in are added to the base ad rules, and a passed key replaces the base entry
        // of the same name.
        val config = mapOf("ADS_CONFIG" to """{"INT_Session": {"number_session_free_ads": 3}}""") + values
        // The values are put straight into the defaults cache, so the ad code reads them without
        // any fetch.
        FirebaseRemoteConfig.getInstance().defaultsCache.put(
            ConfigContainer(JSONObject(config), ConfigContainer.DEFAULT_TIME, JSONArray(), JSONObject(), 0L)
        )
    }

    @Test
    fun noAdsBelowTheEnablingVersionOrWithoutIt() {
        setRemote()
        assertFalse(InterstitialAds.canShowAd("INT_Open_Template"))
        // Without VERSION_ENABLE_ADMOB no unit may show, and 1.6.1 is refused too; the next test
        // shows 1.6.2 allowed.
        setRemote("VERSION_ENABLE_ADMOB" to "1.6.1")
        assertFalse(InterstitialAds.canShowAd("INT_Open_Template"))
    }

    @Test
    fun unitWithoutConfigIsAllowedAndSessionRuleWaitsForFreeSessions() {
        setRemote("VERSION_ENABLE_ADMOB" to "1.6.2")
        assertTrue(InterstitialAds.canShowAd("INT_Open_Template"))
        // Three sessions only use up the three free ones, so INT_Session is refused; at the fourth
        // session it is allowed.
        AppPrefs.preferences().edit().putLong("SESSION_COUNTER", 3L).commit()
        assertFalse(InterstitialAds.canShowAd("INT_Session"))
        AppPrefs.preferences().edit().putLong("SESSION_COUNTER", 4L).commit()
        assertTrue(InterstitialAds.canShowAd("INT_Session"))
    }

    @Test
    fun initialisingLoadsAnInterstitialThatHasNoFill() {
        setRemote("VERSION_ENABLE_ADMOB" to "1.6.2")
        // Clearing the flag makes AdsInitializer run its set-up again.
        InterstitialAds.initialized = false
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        runBlocking { withTimeout(5000L) { AdsInitializer(activity)() } }
        assertTrue(InterstitialAds.initialized)
        // No ad is filled here, so ready stays false and no listener is left waiting.
        assertFalse(InterstitialAds.interstitialReady.value)
        assertTrue(InterstitialAds.interstitialListeners.isEmpty())
    }

    @Test
    fun requestedInterstitialWithNoAdCarriesOnAfterTheBoundedWait() {
        setRemote("VERSION_ENABLE_ADMOB" to "1.6.2")
        InterstitialAds.interstitialReady.value = false
        // With no ad ready, showInterstitial still returns true inside the 15 s limit, so the
        // caller carries on.
        assertTrue(runBlocking { withTimeout(15000L) { InterstitialAds.showInterstitial("INT_Open_Template", true) } })
    }
}
