package premium

/** What the premium screen shows while it buys: loading, nothing, processing, a failure or an unknown error. */
enum class UiState { ShowLoading, HideLoading, Processing, Failed, UnknownError }
