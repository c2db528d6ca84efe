package nh

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import dl.BaseTemplateActivity

/** App helpers that R8 merged into one class. */
object a_2 {
    /** Loads the image at path into the activity's bitmapCache, unless it is there already. */
    @JvmStatic
    suspend fun S(activity: BaseTemplateActivity, path: String) {
        if (activity.bitmapCache.containsKey(path)) return
        val request = ImageRequest.Builder(activity).data(path).allowHardware(false).build()
        val bitmap: Bitmap = (Coil.imageLoader(activity).execute(request).drawable as? BitmapDrawable)?.bitmap ?: return
        activity.bitmapCache[path] = bitmap
    }
}
