// Stand-in for Firebase Remote Config, which the registry does not serve. It holds the defaults
// that the app puts into its defaults cache; with no server to fetch from, the values that the
// app reads are those defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configstore.ConfigContainer

class FirebaseRemoteConfig private constructor(val context: Context) {
    val defaultsCache = ConfigCache()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    val all: Map<String, String>
        get() = defaultsCache.container?.configs?.let { configs ->
            configs.keys().asSequence().associateWith { configs.getString(it) }
        } ?: emptyMap()

    fun getString(key: String): String = all[key] ?: ""

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** No server answers here, so nothing new is fetched and nothing is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    class ConfigCache {
        @Volatile
        var container: ConfigContainer? = null
            private set

        fun put(container: ConfigContainer): Task<ConfigContainer> {
            this.container = container
            return Tasks.forResult(container)
        }
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One instance for the running Application, as the real SDK keeps one per FirebaseApp. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Context
            return instance?.takeIf { it.context === application }
                ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}
