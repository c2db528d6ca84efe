package ixvelio.app.magiccut.data.template

import android.os.Parcelable

import androidx.annotation.Keep

import be.b_2

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(
    @b_2("path") private val path: String?,
    @b_2("type") val type: String? = "bitmap",
    @b_2("width") val width: Int,
    @b_2("height") val height: Int,
    @b_2("outline") val outline: Outline? = null,
) : Parcelable {

    // Local files are used as they are; remote ones go through the resizing CDN, keeping the aspect ratio.
    fun getOptimizePath(optimizeWidth: Int = width): String? {
        // Paths under /data/user are on-device files, and the requested width is ignored for them.
        if (path?.contains("/data/user") == true) {
            return path
        }
        // Example: 1000x500 at width 400 gives scale 0.4 and height 200. Fractions are truncated.
        val scale = optimizeWidth.toFloat() / width
        val optimizeHeight = (scale * height).toInt()
        return "https://cdn.example/" +
            "cdn-cgi/image/" +
            "width=$optimizeWidth,height=$optimizeHeight,quality=100/" +
            "magiccut/templates/$path"
    }
}
