/*
 * Routes an activity result back into HomeActivity according to the action code given at
 * construction. Action 0 treats the result as a picked image: its URI is sent to
 * RemovingBackgroundActivity through the activity's resultLauncher, and if there is no URI the
 * pending template is dropped. Any other action reads a RemovingImageData extra under "data". With
 * a pending template it refits that template's concepts to the image and opens it. Without one it
 * forwards all extras to HomeTemplateActivity. pendingTemplate is read and cleared here.
 */
package home

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

class HomeActivityResultHandler(
    private val activity: HomeActivity,
    private val action: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // The URI is null when the result carries no Intent or the Intent has no data, as
                // when the picker is cancelled.
                val uri = result.data?.data
                if (uri != null) {
                    activity.resultLauncher.launch(
                        Intent(activity, RemovingBackgroundActivity::class.java).apply {
                            data = uri
                        }
                    )
                } else {
                    // Clearing here means a later image result cannot be applied to a template
                    // chosen before this cancelled pick.
                    activity.pendingTemplate = null
                }
            }

            else -> {
                // If the extra is missing, nothing runs and pendingTemplate keeps its value.
                result.data?.getParcelableExtra<RemovingImageData>("data")?.let { data ->
                    val template = activity.pendingTemplate
                    if (template != null) {
                        val updatedConcepts =
                            HomeBaseActivity.Companion.fitConceptsToAspect(data, template)
                        activity.openTemplate(template.copy(concepts = updatedConcepts))
                    } else {
                        result.data?.extras?.let { extras ->
                            activity.startActivity(
                                Intent(
                                    activity,
                                    HomeTemplateActivity::class.java
                                ).apply { putExtras(extras) }
                            )
                        }
                    }
                    // This runs after both branches, but only when the extra was present.
                    activity.pendingTemplate = null
                }
            }
        }
    }
}
