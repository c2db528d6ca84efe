package common

import ratio.RatioKind

/** Reads the ratio that a config value names. */
object RatioKinds {
    @JvmStatic
    fun from(value: String): RatioKind = RatioKind(value)
}
