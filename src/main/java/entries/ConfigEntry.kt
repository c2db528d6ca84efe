package entries

/** A value read from the app's config, as text. */
class ConfigEntry(@JvmField val value: String)
