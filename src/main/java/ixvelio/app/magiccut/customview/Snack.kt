package ixvelio.app.magiccut.customview

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import app.analytics.AnalyticsEvent

/** The kinds of snack; each has its own colour. */
enum class SnackType { WARNING }

/** What a snack shows, and the events it logs when it appears and goes. */
class SnackParams {
    var type: SnackType = SnackType.WARNING
    var message: String = ""
    var icon: Int = 0
    var launchEvent: AnalyticsEvent? = null
    var autoDismissEvent: AnalyticsEvent? = null
    var tapCloseEvent: AnalyticsEvent? = null
}

/**
 * A message laid over the activity's window: it fades in once laid out, and goes after a few
 * seconds or when its close button is tapped, logging which of the two closed it.
 */
class Snack(params: SnackParams) {
    val type = params.type
    val message = params.message
    val icon = params.icon
    val launchEvent = params.launchEvent
    private val autoDismissEvent = params.autoDismissEvent
    private val tapCloseEvent = params.tapCloseEvent

    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    var fadeInAnimation: Animation? = null
    var fadeOutAnimation: Animation? = null

    // Each snack goes once, by the first of the tap and the timer.
    private var shown = true

    /** Fades the snack in and closes it on its own after DURATION_MS. */
    fun onShown(activity: Activity) {
        fadeInAnimation?.let { snackMessageView.startAnimation(it) }
        snackMessageView.postDelayed({ close(autoDismissEvent) }, DURATION_MS)
    }

    /** The close button's tap. */
    fun dismiss() = close(tapCloseEvent)

    private fun close(event: AnalyticsEvent?) {
        if (!shown) return
        shown = false
        event?.log()
        fadeOutAnimation?.let { snackMessageView.startAnimation(it) }
        rootView.removeView(snackMessageView)
    }

    companion object {
        const val DURATION_MS = 3000L
    }
}
