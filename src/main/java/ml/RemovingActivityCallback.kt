/*
 * Forwards callbacks from the remove-background screen. The constructor index picks the behaviour,
 * since each instance handles a single kind of event. Index 0 closes the screen. Index 1 shows a
 * Bitmap/Boolean pair as a width-fitted preview. Any other index returns a RemovingImageData to
 * the caller and closes.
 */
package ml

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import fb.DisplayUtils
import kotlin.jvm.internal.Lambda
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

/**
 * Lambda<Unit>(1) declares an arity of one, which matches the single Any? parameter of invoke.
 */
class RemovingActivityCallback(private val activity: RemovingBackgroundActivity, private val index: Int) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The index is fixed at construction, so one instance always takes the same branch.
        when (index) {
            0 -> {
                // A non-View argument throws ClassCastException here, before the screen closes.
                p1 as View
                activity.analytics.javaClass
                Bundle()
                activity.finish()
            }

            1 -> {
                (p1 as Pair<Bitmap, Boolean>?)?.let { (source, background) ->
                    this.activity.binding.image.setImageBitmap(source)
                    val screenWidth = activity.resources.displayMetrics.widthPixels
                    // The width subtracts two 32dp margins from the screen width. For example, if
                    // the screen is 1080px and dpToPx(32f) gives 84, the width is 1080 - 168 =
                    // 912.
                    val width = screenWidth - DisplayUtils.dpToPx(32f) * 2
                    // The height keeps the source aspect ratio. A 1000x2000 source at width 912
                    // gives 2.0 * 912 = 1824, which the next lines truncate to an Int.
                    val height = source.height * 1.0f / source.width * width
                    val preview = this.activity.binding.image
                    val layoutParams = preview.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = width
                    layoutParams.height = height.toInt()
                    preview.layoutParams = layoutParams
                    // When the flag is true, the subtitle shows done and the transparency pattern
                    // goes behind the image. When it is false, the processing text shows and the
                    // foreground and background are cleared.
                    if (background) {
                        activity.binding.subtitle.text = activity.getString(R.string.common_done)
                        this.activity.binding.image.setBackgroundResource(R.drawable.im_transparent_bg)
                    } else {
                        this@RemovingActivityCallback.activity.binding.subtitle.text = this@RemovingActivityCallback.activity.getString(R.string.popup_loading_processing_remove_background)
                        activity.binding.image.foreground = null
                        this.activity.binding.image.setBackgroundResource(0)
                    }
                }
            }

            else -> {
                // Any index other than 0 and 1 lands here. A null argument leaves the activity
                // open with no result set.
                val img = p1 as RemovingImageData?
                if (img != null) {
                    activity.analytics.javaClass
                    Bundle()
                    // -1 is Activity.RESULT_OK, and the data travels under the "data" extra.
                    activity.setResult(
                        -1,
                        Intent().putExtra("data", img)
                    )
                    activity.finish()
                }
            }
        }
    }
}
