/*
 * Queries "subs" and "inapp" purchases concurrently in the caller's scope and merges the two
 * lists. The merged list goes to updatePurchases, and the update is skipped when both queries
 * return nothing.
 */
package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.magiccut.repository.SubscriptionRepository

class QueryAllPurchases(private val repository: SubscriptionRepository) {

    suspend operator fun invoke(scope: CoroutineScope) {
        listOf(
            scope.async { repository.queryPurchases("subs") },
            scope.async { repository.queryPurchases("inapp") },
        ).awaitAll().flatten().takeIf {
            it.isNotEmpty()
        }?.let { repository.updatePurchases(it.toList()) }
    }

}
