package app.billing

/** An error a screen reports through SubscriptionViewModel.reportError (e.g. ml.RemoveError). */
interface BillingError

/** Which error dialog to show: no connection, unknown error, or server outage. */
enum class BillingErrorKind { NETWORK, API, SERVER_OUTAGE }

/** The one-shot error event sent on SubscriptionViewModel.events. */
data class BillingErrorWrapper(val kind: BillingErrorKind, val error: BillingError?)

enum class BillingState { INITIAL }
