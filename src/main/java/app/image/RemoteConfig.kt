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
import ixvelio.app.magiccut.data.FetchConfig
import ixvelio.app.magiccut.data.UserPropertyConfig
import ixvelio.app.magiccut.data.VersionConfig
import ixvelio.app.magiccut.util.isPremiumUser
import timber.log.Timber
import java.util.concurrent.TimeUnit

object RemoteConfig {

    val gson = Gson()
    val settings = FirebaseRemoteConfig.getInstance().all

    val templates: List<TemplateCategory> by lazy { loadTemplates() }

    val lazyVersion = lazy {
        parseConfigValue(
            VersionConfig::class.java,
            FirebaseRemoteConfig.getInstance().getString("VERSION_CONFIG")
        ) as? VersionConfig
    }
    val lazyFetchConfig = lazy { loadFetchConfig() }
    val lazyAdsEnabled = lazy { isAdsEnabled() }

    // Falls back to the bundled templates when the remote value is missing, invalid or empty.
    fun loadTemplates(): List<TemplateCategory> {
        val type = object : TypeToken<List<TemplateCategory>>() {}.type
        return try {
            gson.fromJson<List<TemplateCategory>>(
                FirebaseRemoteConfig.getInstance().getString("ANDROID_HOME_TEMPLATE"),
                type
            ).takeIf { it.isNotEmpty() }
                ?: error("Empty Template")
        } catch (ex: Exception) {
            val context = MagicCutApplication.instance
            gson.fromJson(
                context.resources.openRawResource(R.raw.templates).bufferedReader()
                    .use { it.readText() },
                type
            )
        }
    }

    fun loadFetchConfig(): FetchConfig = (parseConfigValue(
        FetchConfig::class.java,
        FirebaseRemoteConfig.getInstance().getString("CONFIG")
    ) ?: FetchConfig.defaultConfig) as FetchConfig

    fun loadVersionConfig(): VersionConfig? =
        parseConfigValue(
            VersionConfig::class.java,
            FirebaseRemoteConfig.getInstance().getString("VERSION_CONFIG")
        ) as? VersionConfig

    fun isAdsEnabled(): Boolean =
        qh.j_2.i("1.6.2") <= qh.j_2.i(FirebaseRemoteConfig.getInstance().getString("VERSION_ENABLE_ADMOB"))
                && !runBlocking { isPremiumUser() }

    fun parseConfigValue(type: Class<*>, json: String): Any? =
        try {
            gson.fromJson(json, type)
        } catch (ex: Exception) {
            null
        }

    fun setUserProperties() {
        Firebase.analytics.setUserProperty(
            "ads_enabled",
            isAdsEnabled().toString()
        )
        val userPropertyConfig =
            (parseConfigValue(
                UserPropertyConfig::class.java,
                FirebaseRemoteConfig.getInstance().getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
            )) as? UserPropertyConfig
        userPropertyConfig?.keys?.forEach {
            val value = FirebaseRemoteConfig.getInstance().getString(it)
            if (value.isNotEmpty()) {
                Firebase.analytics.setUserProperty(it, value)
            }
        }
    }

    suspend fun fetchRemoteConfig(): Unit {
        return try {
            FirebaseRemoteConfig.getInstance().run {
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
            setUserProperties()
        } catch (ex: Exception) {
            Timber.e(ex)
            val message = "Something went wrong when setting up firebase, reason ${ex.message}"
            Timber.tag("LogService")
            Timber.e(null, message)
        }
    }
}
