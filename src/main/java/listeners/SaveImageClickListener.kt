/*
 * Handles the buttons of the save popup: the kind given at construction chooses between closing
 * the popup, sharing the saved image through a chooser, or going back to the home screen.
 */
package listeners

import android.content.Intent
import android.view.View
import ixvelio.app.magiccut.dialog.SaveImageActivity
import ixvelio.app.magiccut.screen.home.main.HomeActivity

/** The saved popup's buttons by kind: 0 close, 1 new image and 3 ok (both back home), 2 share. */
class SaveImageClickListener(private val activity: SaveImageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            2 -> {
                // With no "data" extra, the click does nothing.
                val data = activity.intent.getParcelableExtra<SaveImageActivity.SaveData>("data") ?: return
                // The read-grant flag lets whichever app is picked in the chooser open the share
                // URI.
                val send = Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, data.saveImageResult.shareUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, null))
            }
            else -> {
                // Any kind other than 0 and 2 lands here. CLEAR_TOP brings back a home screen
                // already in the task and drops the activities above it. finish then closes this
                // popup as well.
                activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                activity.finish()
            }
        }
    }
}
