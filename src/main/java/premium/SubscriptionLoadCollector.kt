/*
 * Forwards each loading-state value from the repository to setLoadingState, turning it into show
 * or hide events. This suspends for as long as the flow is collected.
 */
package premium

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.magiccut.repository.SubscriptionRepository

suspend fun SubscriptionRepository.collectSubscriptionLoads(viewModel: PremiumViewModel) {
    // With collectLatest, an emit still waiting when a newer value arrives is cancelled in favor
    // of that value.
    loadingState.collectLatest {
        setLoadingState(
            viewModel, it
        )
    }
}
