package sk

/** What a screen's view model state asks BaseActivity to show: the loading dialog or nothing. */
sealed class EditorUiState

/** Saving in progress: the loading dialog with no text. */
class EditorUiStateSaving : EditorUiState()

/** Idle or done: the loading dialog closes. */
object BillingState : EditorUiState()

/** Working, with this string resource as the loading text. */
class BillingMessage(@JvmField val messageRes: Int) : EditorUiState()

/** The one-shot event that closes the open dialogs. */
object BillingDismiss
