/*
 * Holds the fields of one acknowledge request and passes them to the repository's
 * apiService.sendAcknowledge, with the platform fixed to "android". The argument order follows the
 * order AcknowledgePurchase uses for its signature, with attempt added.
 */
package app.image

import ixvelio.app.magiccut.repository.SubscriptionRepository

class SendAcknowledgeRequest(
    private val repository: SubscriptionRepository,
    private val androidId: String,
    private val packageName: String,
    private val country: String,
    private val timestamp: Long,
    private val deviceModel: String,
    private val osVersion: String,
    private val appVersion: String,
    private val attempt: Int,
    private val signature: String
) {
    suspend operator fun invoke() =
        repository.apiService.sendAcknowledge(
            androidId,
            "android",
            packageName,
            country,
            timestamp,
            deviceModel,
            osVersion,
            appVersion,
            attempt,
            signature
        )
}
