/*
 * Holds one editing template as read from JSON by Gson through the serialized key names, and is
 * Parcelable so it can be passed between Android components. Besides the data, it builds a resized
 * thumbnail URL whose height follows the template's aspect ratio, and reports whether the
 * thumbnail path names the generic icon image.
 */
package ixvelio.app.magiccut.data.template

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.isTrue
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.R
import kotlinx.parcelize.Parcelize

/**
 * Only id, aspectRatio and background lack defaults, so this class has no no-argument constructor,
 * and Gson fills absent JSON keys with null or false instead of these Kotlin defaults.
 */
@Keep
@Parcelize
data class Template(
    @SerializedName("id")
    val id: String,
    @SerializedName("subtype")
    val subtype: String? = null,
    @SerializedName("thumbnail_path")
    private val thumbnailPath: String? = null,
    @SerializedName("required_pro")
    val proIcon: Boolean? = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("title_resource_id")
    val titleIdName: String? = null,
    @SerializedName("should_pick_image")
    val shouldPickImage: Boolean? = false,
    @SerializedName("aspect_ratio")
    val aspectRatio: AspectRatio,
    @SerializedName("background")
    val background: Background,
    @SerializedName("concepts")
    val concepts: List<Concept> = emptyList(),
    @SerializedName("replaceBackgroundOverride")
    val replaceBackgroundOverride: Boolean? = null,
    @SerializedName("filterOnly")
    val filterOnly: Boolean? = null,
    @SerializedName("priority")
    val priority: Float? = null,
    @SerializedName("assetsPath")
    val assetsPath: String? = null,
    @SerializedName("imagePath")
    val imagePath: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("localUpdatedAt")
    val localUpdatedAt: String? = null,
    @SerializedName("isPro")
    val isPro: Boolean? = null,
    @SerializedName("private")
    val `private`: Boolean? = null,
    @SerializedName("favorite")
    val favorite: Boolean? = null,
    @SerializedName("keepImportedImageSize")
    val keepImportedImageSize: Boolean? = null,
    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("platform")
    val platform: String? = null
) : Parcelable {

    // Width defaults to the full screen width in pixels, and height scales from it; for example,
    // width 1080 with aspect ratio 9:16 gives 1080 / 9 * 16 = 1920, truncated toward zero.
    fun getOptimizeThumbnailUrl(width: Int = Resources.getSystem().displayMetrics.widthPixels): String? {
        // Null, empty or whitespace-only paths yield no URL.
        if (thumbnailPath.isNullOrBlank()) {
            return null
        }
        // Keep the template's aspect ratio for the requested width
        val height = (width.toFloat() / this.aspectRatio.width * this.aspectRatio.height).toInt()
        // The base URL string is joined directly to the resize segment, so it must end with a
        // slash.
        return "${MagicCutApplication.instance.getString(R.string.template_cdn_url)}cdn-cgi/image/width=$width,height=$height,quality=100/magiccut/templates/$thumbnailPath"
    }

    // A null thumbnailPath gives null from contains, which isTrue() then decides.
    fun isThumbnailTintValid(): Boolean = thumbnailPath?.contains("icon-image.png").isTrue()
}
