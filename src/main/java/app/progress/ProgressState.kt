package app.progress

/** The remove-bg loading dialog's text: a string id, 0 for none. */
data class ProgressState(@JvmField val messageId: Int)
