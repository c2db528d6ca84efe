/*
 * A function object whose behaviour HomeTemplateActivity picks through an action code. Action 0
 * logs an analytics event and launches RemoveBackgroundActivity with the view model's current
 * RemovingImageData. Action 1 logs a back-click event for the screen and finishes the activity.
 * Any other code treats its argument as RemovingImageData: it shows the mask preview, then
 * rebuilds the template list from remote config with every template's concepts fitted to that
 * image.
 */
package home

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsProvider
import app.prefs.AppPrefs
import app.image.RemoteConfig
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

class HomeTemplateClickHandler(
    private val activity: HomeTemplateActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val params = Bundle()
                AnalyticsProvider.getInstance().logEvent(
                    "TEMPLATE_LIST_CLICK_EDIT_CUTOUT", params
                )
                // viewModel must be a SubscriptionStateViewModel or the cast throws. The state
                // value may be null, and in that case it is passed as a null extra.
                activity.resultLauncher.launch(
                    Intent(activity, RemoveBackgroundActivity::class.java)
                        .putExtra("data", (activity.viewModel as SubscriptionStateViewModel).stateFlow.value as RemovingImageData?)
                )
            }

            1 -> {
                AppPrefs.backClickEvent(activity.screen).log()
                activity.finish()
            }

            else -> {
                (p1 as RemovingImageData?)?.let { data ->
                    activity.binding.previewImage.setImageURI(data.maskUrl)

                    // Categories with null items get an empty list. Every template except
                    // "template_white_custom" has its thumbnailPath set to null.
                    val templates = RemoteConfig.loadTemplates()
                        .map { cate ->
                            val templates = (cate.items ?: emptyList())
                                .map { t ->
                                    if (t.id != "template_white_custom") t.copy(thumbnailPath = null) else t
                                }
                            cate.copy(items = templates)
                        }

                    // The controller's items are replaced as a whole on each call, so earlier
                    // fitted concepts are not kept.
                    activity.binding.rcvHomeService.homeServiceEpoxyController.items = templates
                        .map { category ->
                            val items = (category.items ?: emptyList()).map { template ->
                                template.copy(
                                    concepts = HomeBaseActivity.Companion.fitConceptsToAspect(
                                        data,
                                        template
                                    )
                                )
                            }
                            category.copy(items = items)
                        }
                }
            }
        }
    }
}
