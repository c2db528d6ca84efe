package ixvelio.app.magiccut.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A point as fractions of the canvas: 0.5, 0.5 is the middle. */
@Keep
@Parcelize
data class Center(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
) : Parcelable
