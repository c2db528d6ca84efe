package entries

import ratio.RatioKind

/** The ratio that a config entry names when it names none. */
object ConfigEntryDefaults {
    @JvmField
    val ratioKind = RatioKind("")
}
