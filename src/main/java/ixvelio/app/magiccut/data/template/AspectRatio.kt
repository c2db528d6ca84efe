package ixvelio.app.magiccut.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AspectRatio(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable {
    /** Width over height: 0.75 for 3:4. */
    fun getRatio() = width / height.toFloat()
}
