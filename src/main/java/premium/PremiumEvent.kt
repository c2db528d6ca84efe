package premium

/** One-off signals from the premium view model to the screen's loading dialog. */
enum class PremiumEvent { ShowLoading, HideLoading }
