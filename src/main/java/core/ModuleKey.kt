/*
 * Holds one Koin Definition lambda per type as a field, so module declarations can reference it.
 * Each lambda runs inside a Koin scope: once for a single, or on every request for a factory. Most
 * just call a no-argument constructor. The others read the Android context or application that
 * Koin was started with, resolve other definitions through get(), or return an existing object.
 */
package core

import analytics.AnalyticsTracker
import api.ApiConfig
import app.editor.InterstitialListener
import app.editor.NoOpCallbacks
import app.image.AppContextHolder
import app.image.ImageFiles
import app.image.RemoteConfig
import billing.BillingProcessor
import config.ConfigRepository
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.repository.SubscriptionRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import permissions.PermissionHelper
import profile.ProfileRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import services.AuthService
import services.CacheService
import services.NetworkService
import services.StorageService
import storage.ConfigStore
import storage.DatabaseHelper
import storage.PreferencesStore
import java.io.File

/** How the app's Koin modules (app/media/MultiFunction) build each of their singles and factories. */
object ModuleKey {
    @JvmField val permissionHelperDefinition: Definition<PermissionHelper> = { PermissionHelper() }
    /**
     * Resolves to the app's private files directory from the context Koin was started with.
     */
    @JvmField val fileDefinition: Definition<File> = { androidContext().filesDir }
    @JvmField val preferencesStoreDefinition: Definition<PreferencesStore> = { PreferencesStore() }
    @JvmField val configRepositoryDefinition: Definition<ConfigRepository> = { ConfigRepository() }
    @JvmField val authServiceDefinition: Definition<AuthService> = { AuthService() }
    @JvmField val cacheServiceDefinition: Definition<CacheService> = { CacheService() }
    @JvmField val networkServiceDefinition: Definition<NetworkService> = { NetworkService() }
    @JvmField val storageServiceDefinition: Definition<StorageService> = { StorageService() }
    @JvmField val analyticsTrackerDefinition: Definition<AnalyticsTracker> = { AnalyticsTracker() }
    @JvmField val databaseHelperDefinition: Definition<DatabaseHelper> = { DatabaseHelper() }
    @JvmField val configStoreDefinition: Definition<ConfigStore> = { ConfigStore() }
    @JvmField val billingProcessorDefinition: Definition<BillingProcessor> = { BillingProcessor() }
    /**
     * The base URL comes from a string resource, so it changes with resources and not with code.
     */
    @JvmField val apiConfigDefinition: Definition<ApiConfig> = {
        ApiConfig(androidContext().getString(R.string.api_base_url))
    }
    @JvmField val jsonConverterFactoryDefinition: Definition<GsonConverterFactory> = { GsonConverterFactory.create() }
    /**
     * The base URL and converter are resolved from the container, so the ApiConfig and
     * GsonConverterFactory definitions must be registered in the same Koin setup. Retrofit's build
     * throws if the base URL's path does not end in a slash.
     */
    @JvmField val retrofitBuilderDefinition: Definition<Retrofit> = {
        Retrofit.Builder()
            .baseUrl(get<ApiConfig>().baseUrl)
            .addConverterFactory(get<GsonConverterFactory>())
            .build()
    }
    @JvmField val profileRepositoryDefinition: Definition<ProfileRepository> = { ProfileRepository() }
    @JvmField val imageFilesDefinition: Definition<ImageFiles> = { ImageFiles() }
    /**
     * Returns the existing RemoteConfig object rather than building one, so every resolution
     * yields that same instance whether it is registered as single or factory.
     */
    @JvmField val remoteConfigDefinition: Definition<RemoteConfig> = { RemoteConfig }
    /**
     * The two get() calls take their types from the SubscriptionRepository constructor's
     * parameters, so each of those types must also have a definition.
     */
    @JvmField val subscriptionRepositoryDefinition: Definition<SubscriptionRepository> = {
        SubscriptionRepository(androidContext(), get(), get())
    }
    /**
     * androidApplication() requires Koin to have been started with an Application context, not
     * just any Context.
     */
    @JvmField val appContextHolderDefinition: Definition<AppContextHolder> = { AppContextHolder(androidApplication()) }
    @JvmField val noOpCallbacksDefinition: Definition<NoOpCallbacks> = { NoOpCallbacks(androidApplication()) }
    @JvmField val interstitialListenerDefinition: Definition<InterstitialListener> = { InterstitialListener() }
}
