/*
 * Sets up process-wide state at startup: logging, the debug bridge, app setup, remote-config
 * defaults, dependency injection, analytics tracking and two notification channels. It then starts
 * background referrer, first-install or country-code work. onCreate stores the instance in the
 * companion first, so code reached later in startup can read it. Remote-config defaults come from
 * an XML resource of entry, key and value elements, which is turned into a map and handed to the
 * defaults cache. Which registration task runs depends on the stored registration flag, the stored
 * referrer and whether the package was updated after install.
 */
package ixvelio.app.magiccut

import analytics.AnalyticsProvider
import android.app.Application
import android.content.pm.ApplicationInfo
import api.ApiService
import bootstrap.AppSetup
import callbacks.TaskCallbacks
import com.facebook.stetho.Stetho
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.AppPrefs
import configstore.ConfigContainer
import executors.DirectExecutor
import java.io.IOException
import logging.AppTree
import notification.NotificationHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import registration.DeviceRegistrar
import setup.AppModules
import startup.CheckReferrerTask
import startup.FirstInstallTask
import startup.RegisterDeviceTask
import tracking.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import premium.loadCountryCode
import timber.log.Timber

class MagicCutApplication : Application() {
    private val notificationHelper by lazy { NotificationHelper(this) }
    private val analyticsHelper by lazy { AnalyticsHelper(this) }
    private val infoHelper by lazy { InfoHelper(this) }

    /**
     * Set only when one of the two startup branches below launches a referrer or first-install
     * task; otherwise it stays null.
     */
    var deviceRegistrar: DeviceRegistrar? = null

    init {
        // Runs when the object is constructed, so the native library is loaded before onCreate.
        System.loadLibrary("a")
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        Timber.plant(AppTree())

        // The devtools bridge shows the app's data to whoever debugs it: debuggable builds only.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) Stetho.initializeWithDefaults(this)
        AppSetup.initialize(this)

        val measurement: e1_2 = AnalyticsProvider.getInstance().measurement
        measurement.c(v0_2(measurement, null, "ENV", "PRODUCTION", false))

        val configClient = FirebaseRemoteConfig.getInstance()
        val configContext = configClient.context
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources != null) {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // Parses the whole document as a stream; text counts only inside a key or value
                // tag, and a pair is stored when its entry closes.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            }
                            // Reset for each entry so a lone key or value is not paired with one
                            // from an earlier entry; an entry with only a value is dropped.
                            key = null
                            value = null
                        }
                        // Clearing the tag keeps whitespace text between elements from overwriting
                        // the key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Entries read so far are kept.
        } catch (e: IOException) {
            // Entries read so far are kept.
        }
        // If the map cannot become a container, the defaults are skipped and startup goes on.
        val container = try {
            ConfigContainer(JSONObject(defaults), ConfigContainer.DEFAULT_TIME, JSONArray(), JSONObject(), 0L)
        } catch (e: JSONException) {
            Tasks.forResult<Void?>(null)
            null
        }
        if (container != null) {
            configClient.defaultsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, TaskCallbacks(26))
        }

        // A second start throws KoinAppAlreadyStartedException instead of replacing koin.
        startKoin(AppModules(this, 17))

        analyticsHelper.tracker.start()

        val helper = notificationHelper
        val notificationContext = helper.context
        val generalName = notificationContext.getString(R.string.notification_general_channel_name)
        helper.createChannel(3, "general_channel_id", generalName, null)
        val newsName = notificationContext.getString(R.string.notification_news_channel_name)
        helper.createChannel(4, "news_channel_id", newsName, notificationContext.getString(R.string.notification_news_channel_des))

        val packageInfo = packageManager.getPackageInfo("ixvelio.app.magiccut", 0)

        // Runs when the device is already registered or the app has been updated (install and
        // update times differ), and no referrer is stored yet.
        if ((AppPrefs.getBoolean("REGISTERED_DEVICE_TOKEN", false, AppPrefs.preferences()) || packageInfo.firstInstallTime != packageInfo.lastUpdateTime) && AppPrefs.getString(AppPrefs.preferences(), "REFERRER") == null) {
            deviceRegistrar = DeviceRegistrar(this)
            CoroutineScope(Dispatchers.IO).launch(block = CheckReferrerTask(this, null))
        }
        // Runs on a fresh install that is not yet registered; these two conditions cannot both be
        // true, so at most one of the two tasks starts.
        if (!AppPrefs.getBoolean("REGISTERED_DEVICE_TOKEN", false, AppPrefs.preferences()) && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            deviceRegistrar = DeviceRegistrar(this)
            CoroutineScope(Dispatchers.IO).launch(block = FirstInstallTask(this, null))
        }
        // The country that AcknowledgePurchase sends, loaded in the background; the loader asks the
        // backend only while none is stored.
        val apiService: ApiService = GlobalContext.get().get()
        CoroutineScope(Dispatchers.IO).launch { loadCountryCode(apiService) }
    }

    fun registerReferrer(referrer: String?) {
        AppPrefs.putString(AppPrefs.preferences(), "REFERRER", referrer)
        // Once registered, the referrer is only saved; otherwise registration runs in the
        // background with it.
        if (AppPrefs.getBoolean("REGISTERED_DEVICE_TOKEN", false, AppPrefs.preferences())) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch(block = RegisterDeviceTask(this, referrer, null))
    }

    companion object {
        lateinit var instance: MagicCutApplication
    }
}
