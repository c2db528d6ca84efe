/*
 * Turns Firebase Remote Config strings into typed settings, parsing the JSON with one shared Gson
 * instance. Invalid or missing values fall back to null, to defaults, or to bundled resources.
 * fetchRemoteConfig sets the fetch interval from the active "CONFIG" value, then fetches and
 * activates, then sends user properties to Analytics. The lazy holders keep the value that was
 * active when they were first read, so a later fetch does not change them.
 */
package app.image

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.EditorConfig
import ixvelio.app.magiccut.data.FetchConfig
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.PremiumPlan
import ixvelio.app.magiccut.data.UserPropertyConfig
import ixvelio.app.magiccut.data.VersionConfig
import ixvelio.app.magiccut.util.isPremiumUser
import timber.log.Timber
import java.util.concurrent.TimeUnit

object RemoteConfig {

    val gson = Gson()
    /**
     * This snapshot of all values is taken once, when the object is first initialized.
     */
    val settings = FirebaseRemoteConfig.getInstance().all

    // The premium plans that the store offers, from the remote config; null when it has none.
    val templates: List<PremiumPlan>? by lazy {
        gson.fromJson<List<PremiumPlan>>(
            FirebaseRemoteConfig.getInstance().getString("PREMIUM_PLANS"),
            PremiumPlanListType().type
        )
    }

    /**
     * This parses the same key as loadVersionConfig but caches the result. It is null when the
     * value does not parse.
     */
    val lazyVersion = lazy {
        parseConfigValue(
            VersionConfig::class.java,
            FirebaseRemoteConfig.getInstance().getString("VERSION_CONFIG")
        ) as? VersionConfig
    }
    /**
     * Gson yields null for an empty string, so a missing key also falls back to EditorConfig().
     */
    val lazyPrimary = lazy {
        parseConfigValue(EditorConfig::class.java, FirebaseRemoteConfig.getInstance().getString("EDITOR_CONFIG"))
            as? EditorConfig ?: EditorConfig()
    }
    val editorConfig: EditorConfig
        get() = lazyPrimary.value
    /**
     * Cached on first read, unlike calling loadFetchConfig or shouldEnableAds directly.
     */
    val lazyFetchConfig = lazy { loadFetchConfig() }
    val lazyAdsEnabled = lazy { shouldEnableAds() }

    // Falls back to the bundled templates when the remote value is missing, invalid or empty.
    @JvmStatic
    fun loadTemplates(): List<HomeTemplateCategory> {
        // An anonymous TypeToken subclass keeps the generic list type available to Gson at
        // runtime.
        val type = object : TypeToken<List<HomeTemplateCategory>>() {}.type
        return try {
            gson.fromJson<List<HomeTemplateCategory>>(
                FirebaseRemoteConfig.getInstance().getString("ANDROID_HOME_TEMPLATE"),
                type
            ).takeIf { it.isNotEmpty() }
                ?: error("Empty Template")
        } catch (ex: Exception) {
            // The bundled raw templates are read in full, and use closes the reader afterwards.
            val context = MagicCutApplication.instance
            gson.fromJson(
                context.resources.openRawResource(R.raw.templates).bufferedReader()
                    .use { it.readText() },
                type
            )
        }
    }

    /**
     * parseConfigValue returns either a FetchConfig or null, and null is replaced with
     * defaultConfig before the cast.
     */
    @JvmStatic
    fun loadFetchConfig(): FetchConfig = (parseConfigValue(
        FetchConfig::class.java,
        FirebaseRemoteConfig.getInstance().getString("CONFIG")
    ) ?: FetchConfig.defaultConfig) as FetchConfig

    @JvmStatic
    fun loadVersionConfig(): VersionConfig? =
        parseConfigValue(
            VersionConfig::class.java,
            FirebaseRemoteConfig.getInstance().getString("VERSION_CONFIG")
        ) as? VersionConfig

    /**
     * Ads are on only when this build (1.6.2) is at or below VERSION_ENABLE_ADMOB and the user is
     * not premium. "1.7" gives 1_007_000 ≥ 1_006_002, so ads are on, while a missing value gives
     * 0, so ads are off. runBlocking blocks the calling thread during the premium check.
     */
    @JvmStatic
    fun shouldEnableAds(): Boolean =
        versionNumber("1.6.2") <= versionNumber(FirebaseRemoteConfig.getInstance().getString("VERSION_ENABLE_ADMOB"))
                && !runBlocking { isPremiumUser() }

    // "1.6.2" gives 1_006_002, so numbers compare as versions do; a part that is not a number
    // counts as 0, and so does a missing value.
    private fun versionNumber(version: String): Long =
        version.split('.').take(3).map { it.trim().toLongOrNull() ?: 0L }
            .plus(listOf(0L, 0L, 0L)).take(3)
            .fold(0L) { number, part -> number * 1000 + part }

    /**
     * Any Gson failure becomes null, and callers narrow the result with as?.
     */
    fun parseConfigValue(type: Class<*>, json: String): Any? =
        try {
            gson.fromJson(json, type)
        } catch (ex: Exception) {
            null
        }

    /**
     * Sets "ads_enabled", then copies each key listed in DYNAMIC_USER_PROPERTY_KEYS_CONFIG into a
     * user property of the same name.
     */
    fun setUserProperties() {
        Firebase.analytics.setUserProperty(
            "ads_enabled",
            shouldEnableAds().toString()
        )
        val userPropertyConfig =
            (parseConfigValue(
                UserPropertyConfig::class.java,
                FirebaseRemoteConfig.getInstance().getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
            )) as? UserPropertyConfig
        userPropertyConfig?.keys?.forEach {
            val value = FirebaseRemoteConfig.getInstance().getString(it)
            // getString returns an empty string for a key the config lacks, so such keys are
            // skipped.
            if (value.isNotEmpty()) {
                Firebase.analytics.setUserProperty(it, value)
            }
        }
    }

    suspend fun fetchRemoteConfig(): Unit {
        return try {
            FirebaseRemoteConfig.getInstance().run {
                // A null interval means 0, so every call may fetch; 12 hours becomes 43200
                // seconds. The interval comes from the config that was active before this fetch.
                setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(
                            TimeUnit.HOURS.toSeconds(
                                loadFetchConfig().fetchIntervalInHours ?: 0L
                            )
                        )
                        .build()
                ).await()
                fetchAndActivate().await()
            }
            // Reached only after fetch and activation have succeeded.
            setUserProperties()
        } catch (ex: Exception) {
            Timber.e(ex)
            val message = "Something went wrong when setting up firebase, reason ${ex.message}"
            Timber.tag("LogService")
            // The exception was already logged above, so this line logs only the message under the
            // tag.
            Timber.e(null as Throwable?, message)
        }
    }
}
