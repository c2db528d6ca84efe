/*
 * Runs QueryAllPurchases inside its own coroutineScope, so the call returns only after both
 * purchase queries finish.
 */
package app.image

import kotlinx.coroutines.coroutineScope
import ixvelio.app.magiccut.repository.SubscriptionRepository

class RunPurchaseSync(private val repository: SubscriptionRepository) {

    suspend operator fun invoke() = coroutineScope {
        QueryAllPurchases(repository)(this)
    }
}
