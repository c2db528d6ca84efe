/*
 * Suspends until the repository's refreshSubscriptions returns.
 */
package app.image

import ixvelio.app.magiccut.repository.SubscriptionRepository

class RefreshSubscriptions(private val repository: SubscriptionRepository) {
    suspend operator fun invoke() {
        repository.refreshSubscriptions()
    }
}
