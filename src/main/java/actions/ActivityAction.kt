package actions

import android.app.Activity
import android.view.View
import intents.IntentFactory

/** Kind 18: the saved popup's promo banner opens the premium plans. */
class ActivityAction(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(IntentFactory.createIntent(activity, "popup_saved"))
    }
}
