/*
 * Brings up the IronSource ad SDK and then preloads one interstitial, suspending the calling
 * coroutine across both callback-driven steps. Metadata and the interstitial and rewarded
 * listeners are set before init, and the coroutine resumes only when InitCallback resumes it. The
 * preload runs only when remote config enables ads and no interstitial is ready, and it waits on
 * an InterstitialLoadCallback kept in the shared listener list.
 */
package app.subscription

import android.app.Activity
import app.editor.InterstitialListener
import app.ads.InitCallback
import app.ads.InterstitialAds
import app.ads.InterstitialLoadCallback
import app.ads.RewardedVideoListener
import com.ironsource.mediationsdk.IronSource
import app.image.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.magiccut.R

// Initializes IronSource if needed, then loads an interstitial when ads are enabled and none is ready.
class AdsInitializer(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    // Launched as a job by BaseActivity.onCreate.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * The scope overload delegates here and ignores its scope, so all suspension happens in the
     * caller's coroutine.
     */
    suspend operator fun invoke() {
        // Returning here also skips the interstitial preload below.
        if (InterstitialAds.initialized) return
        suspendCancellableCoroutine<Unit> { cont ->
            IronSource.setMetaData("do_not_sell", "true")
            IronSource.setMetaData("is_child_directed", "false")
            IronSource.setMetaData("AdMob_TFCD", "false")
            IronSource.setMetaData("AdMob_TFUA", "false")
            IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_G")
            IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false")
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE")
            IronSource.setMetaData("META_Mixed_Audience", "true")
            IronSource.setLevelPlayInterstitialListener(InterstitialListener())
            IronSource.setLevelPlayRewardedVideoListener(RewardedVideoListener())
            val ctx = activity
            IronSource.setUserId(IronSource.getAdvertiserId(ctx))
            // If InitCallback never resumes cont, this coroutine stays suspended until it is
            // cancelled.
            IronSource.init(ctx, activity.getString(R.string.ironsource_app_key), InitCallback(cont))
        }
        if (!RemoteConfig.shouldEnableAds()) return
        if (IronSource.isInterstitialReady()) return
        suspendCancellableCoroutine<Boolean> { cont ->
            InterstitialAds.interstitialReady.value = true
            // The callback is in the list before loadInterstitial is issued; the Boolean it
            // resumes with is not used.
            InterstitialAds.interstitialListeners.add(InterstitialLoadCallback(cont))
            IronSource.loadInterstitial()
        }
    }
}
