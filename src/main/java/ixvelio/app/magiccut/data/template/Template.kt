package ixvelio.app.magiccut.data.template

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.Keep
import be.b_2
import extensions.isTrue
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Template(
    @b_2("id")
    val id: String,
    @b_2("subtype")
    val subtype: String? = null,
    @b_2("thumbnail_path")
    private val thumbnailPath: String? = null,
    @b_2("required_pro")
    val proIcon: Boolean? = false,
    @b_2("title")
    val title: String? = null,
    @b_2("title_resource_id")
    val titleIdName: String? = null,
    @b_2("should_pick_image")
    val shouldPickImage: Boolean? = false,
    @b_2("aspect_ratio")
    val aspectRatio: AspectRatio,
    @b_2("background")
    val background: Background,
    @b_2("concepts")
    val concepts: List<Concept> = emptyList(),
    @b_2("replaceBackgroundOverride")
    val replaceBackgroundOverride: Boolean? = null,
    @b_2("filterOnly")
    val filterOnly: Boolean? = null,
    @b_2("priority")
    val priority: Float? = null,
    @b_2("assetsPath")
    val assetsPath: String? = null,
    @b_2("imagePath")
    val imagePath: String? = null,
    @b_2("userId")
    val userId: Int? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("updatedAt")
    val updatedAt: String? = null,
    @b_2("localUpdatedAt")
    val localUpdatedAt: String? = null,
    @b_2("isPro")
    val isPro: Boolean? = null,
    @b_2("private")
    val `private`: Boolean? = null,
    @b_2("favorite")
    val favorite: Boolean? = null,
    @b_2("keepImportedImageSize")
    val keepImportedImageSize: Boolean? = null,
    @b_2("version")
    val version: Int? = null,
    @b_2("platform")
    val platform: String? = null
) : Parcelable {

    // The default is the full device screen width from system resources, read again on every call.
    fun getOptimizeThumbnailUrl(width: Int = Resources.getSystem().displayMetrics.widthPixels): String? {
        // A null or blank path yields no URL rather than one ending in the bare templates folder.
        if (thumbnailPath.isNullOrBlank()) {
            return null
        }
        // Keep the template's aspect ratio for the requested width
        val height = (width.toFloat() / this.aspectRatio.width * this.aspectRatio.height).toInt()
        // Height truncates toward zero, e.g. width 1080 at aspect 4:5 gives 1080 / 4 * 5 = 1350.
        return "https://assets.templates.example/cdn-cgi/image/width=$width,height=$height,quality=100/magiccut/templates/$thumbnailPath"
    }

    // A substring match, so any path containing icon-image.png counts.
    fun isThumbnailTintValid(): Boolean = thumbnailPath?.contains("icon-image.png").isTrue()
}
