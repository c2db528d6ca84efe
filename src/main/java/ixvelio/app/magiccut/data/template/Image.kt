/*
 * Describes a template image by its pixel size, type and optional outline. The source path is
 * private, so callers get a location only through getOptimizePath.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.R

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(
    @SerializedName("path") private val path: String?,
    @SerializedName("type") val type: String? = "bitmap",
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("outline") val outline: Outline? = null,
) : Parcelable {

    // Local files are used as they are; remote ones go through the resizing CDN, keeping the aspect ratio.
    fun getOptimizePath(optimizeWidth: Int = width): String? {
        // A path under the device's /data/user app storage is returned unchanged, and
        // optimizeWidth is then ignored.
        if (path?.contains("/data/user") == true) {
            return path
        }
        // The height follows from the width ratio, for example width 1000, height 600 and
        // optimizeWidth 500 give scale 0.5 and height 300; toInt truncates any fraction.
        val scale = optimizeWidth.toFloat() / width
        val optimizeHeight = (scale * height).toInt()
        return MagicCutApplication.instance.getString(R.string.image_cdn_url) +
            "cdn-cgi/image/" +
            "width=$optimizeWidth,height=$optimizeHeight,quality=100/" +
            "magiccut/templates/$path"
    }
}
