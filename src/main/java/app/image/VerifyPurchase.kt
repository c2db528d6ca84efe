/*
 * Acknowledges one purchase through the billing client using its token and reports whether it
 * succeeded.
 */
package app.image

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.magiccut.repository.SubscriptionRepository

class VerifyPurchase(
    private val purchaseToken: String?,
    private val repository: SubscriptionRepository
) {

    suspend operator fun invoke(): Boolean {
        // A null token throws IllegalArgumentException before any billing call is made.
        requireNotNull(purchaseToken) {
            "Purchase token must be set"
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Returns false when there is no billing client or the response code is not 0, which is
        // the billing library's OK code.
        return repository.billingClient?.acknowledgePurchase(params).let {
            it != null && it.responseCode == 0
        }
    }
}
