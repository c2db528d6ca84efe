package nh

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import dl.BaseTemplateActivity

/** An app helper that R8 merged with others. */
object BitmapCacheLoader {
    /** Loads the image at path into the activity's bitmapCache, unless it is there already. */
    @JvmStatic
    suspend fun load(activity: BaseTemplateActivity, path: String) {
        if (activity.bitmapCache.containsKey(path)) return
        val request = ImageRequest.Builder(activity).data(path).allowHardware(false).build()
        val bitmap: Bitmap = (Coil.imageLoader(activity).execute(request).drawable as? BitmapDrawable)?.bitmap ?: return
        activity.bitmapCache[path] = bitmap
    }
}
