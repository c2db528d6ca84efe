package ixvelio.app.magiccut.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A template's canvas background: a color ("#00000000" is transparent) or else an image placed at
 * position.
 */
@Keep
@Parcelize
data class Background(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("position") val position: Position? = null,
    @SerializedName("color") val color: String? = null,
) : Parcelable
