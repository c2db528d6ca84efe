package ixvelio.app.magiccut.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.magiccut.data.template.Template
import kotlinx.parcelize.Parcelize

/**
 * One section of the home catalogue. gridCol is the column count as text (e.g. "2.5"); badge is
 * "Hot" or "New".
 */
@Keep
@Parcelize
data class HomeTemplateCategory(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_resource_id") val titleIdName: String? = null,
    @SerializedName("items") val items: List<Template>? = null,
    @SerializedName("grid_col") val gridCol: String? = null,
    @SerializedName("badge") val badge: String? = null,
) : Parcelable
