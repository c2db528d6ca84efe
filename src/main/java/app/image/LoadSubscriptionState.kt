/*
 * Suspends until the repository's loadSubscriptionState returns.
 */
package app.image

import ixvelio.app.magiccut.repository.SubscriptionRepository

class LoadSubscriptionState(private val repository: SubscriptionRepository) {

    suspend operator fun invoke() {
        repository.loadSubscriptionState()
    }
}
