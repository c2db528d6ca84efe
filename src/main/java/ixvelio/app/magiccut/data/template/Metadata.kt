/*
 * Template metadata read through Gson by the SerializedName keys; every field is nullable, so a
 * missing key leaves it null.
 */
package ixvelio.app.magiccut.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Metadata constructor(
    @field:SerializedName("version") val version: String?,
    @field:SerializedName("rawLabel") val rawLabel: String?,
    @field:SerializedName("modelType") val modelType: String?,
    @field:SerializedName("timeSpentManuallyEditing") val timeSpentManuallyEditing: Int?
)
