package ixvelio.app.magiccut.data.template

import androidx.annotation.Keep
import be.b_2

/**
 * Every field is nullable, so callers must handle null for each.
 */
@Keep
data class Metadata constructor(
    @field:b_2("version") val version: String?,
    @field:b_2("rawLabel") val rawLabel: String?,
    @field:b_2("modelType") val modelType: String?,
    @field:b_2("timeSpentManuallyEditing") val timeSpentManuallyEditing: Int?
)
