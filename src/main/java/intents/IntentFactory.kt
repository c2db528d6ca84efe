package intents

import android.content.Context
import android.content.Intent
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity

/** Opens the premium plans; source names the place that asked, for the screen's events. */
object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context, source: String): Intent =
        Intent(context, PremiumPlanActivity::class.java)
            .putExtra("source", source)
}
