package crop

/** The files that the cut-out editor started from, which reset goes back to. */
data class CropUiState(@JvmField val bitmapPath: String?, @JvmField val maskPath: String?)
