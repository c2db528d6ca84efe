/*
 * Turns a loading flag into a ShowLoading or HideLoading event on the view model's events.
 */
package premium

suspend fun setLoadingState(viewModel: PremiumViewModel, isLoading: Boolean) {
    if (isLoading) {
        viewModel.events.emit(UiState.ShowLoading)
    } else {
        viewModel.events.emit(UiState.HideLoading)
    }
}
