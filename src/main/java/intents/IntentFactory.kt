package intents

import android.content.Context
import android.content.Intent

/** Opens the premium plans; source names the place that asked, for the screen's events. */
object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context, source: String): Intent =
        Intent().setClassName(context, "ixvelio.app.magiccut.screen.premium.PremiumPlanActivity")
            .putExtra("source", source)
}
