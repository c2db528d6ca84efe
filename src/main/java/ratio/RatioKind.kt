package ratio

/** A ratio named in the config, e.g. "16:9"; nothing reads it yet. */
data class RatioKind(val name: String)
