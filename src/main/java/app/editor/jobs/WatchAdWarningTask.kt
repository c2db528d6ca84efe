/*
 * Shows a save interstitial and calls onAdWatched if showInterstitial reports it was watched;
 * otherwise it builds a warning Snack by hand. The snack's view is filled from params, added to
 * the window's decor view, and then onShown runs once after the next global layout. The launch
 * event is logged right after the view is attached. If the activity has no window, the snack is
 * built but never shown or logged.
 */
package app.editor.jobs

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import app.ads.InterstitialAds
import app.analytics.AnalyticsEvent
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.Snack
import ixvelio.app.magiccut.customview.SnackMessageView
import ixvelio.app.magiccut.customview.SnackParams
import ixvelio.app.magiccut.customview.SnackType
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Task that shows the save interstitial ad and runs [onAdWatched] when it was watched,
 * otherwise displays a warning snack.
 */
internal class WatchAdWarningTask(
    private val onAdWatched: () -> Unit,
    private val activity: LayerEditorActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val showIntAdSave = "INT_Save_Layer"
        val watched = InterstitialAds.showInterstitial(showIntAdSave, true)

        if (watched) {
            onAdWatched()
        } else {
            val params = SnackParams()
            params.type = SnackType.WARNING
            params.message = activity.getString(R.string.toast_not_watch_ads)
            params.icon = R.drawable.ic_warning
            params.launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            params.autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            params.tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")

            // Snack reads type, message and icon from params, and the message view is then filled
            // from those Snack fields.
            val snack = Snack(params)
            val messageView = SnackMessageView(activity)
            snack.snackMessageView = messageView
            messageView.setIcon(snack.icon)
            snack.snackMessageView.setMessage(snack.message)
            snack.snackMessageView.setColor(snack.type)
            snack.snackMessageView.setOnClosePressedListener { snack.dismiss() }

            // Without a window nothing is added, so no layout listener is set and no event is
            // logged.
            val rootView = activity.window?.let { it.decorView as ViewGroup }
            if (rootView != null) {
                snack.rootView = rootView
                snack.fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_out)
                val fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in)
                snack.fadeInAnimation = fadeInAnimation
                // Fade-in is shortened to 100 ms, while fade-out keeps the duration from its
                // resource.
                fadeInAnimation.duration = 100L
                snack.rootView.addView(snack.snackMessageView)

                val layoutRoot = snack.rootView
                val onLaidOut = { snack.onShown(activity) }
                // Runs once, after the snack view has been laid out in the window
                layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first keeps onShown from running again on later layouts.
                        layoutRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onLaidOut()
                    }
                })
                // Logged at attach time, before layout completes and before onShown runs.
                snack.launchEvent?.log()
            }
        }
    }
}
