/*
 * Builds a signed acknowledge request from device and app details and sends it by calling
 * SendAcknowledgeRequest inside api.apiCall. Each field is read once, the fields are hashed in a
 * fixed order to form the signature, and the same values are then passed to the request. Any
 * exception raised along the way is logged and not rethrown.
 */
package app.image

import android.os.Build
import android.provider.Settings
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.repository.SubscriptionRepository
import timber.log.Timber
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

class AcknowledgePurchase(
    private val packageName: String,
    private val repository: SubscriptionRepository
) {

    suspend operator fun invoke() {
        try {
            val androidId =
                Settings.Secure.getString(repository.context.contentResolver, "android_id")
            // Uses the "COUNTRY_CODE" value saved in the "snap_edit" preferences, or the default
            // locale's country when none is saved.
            val country = MagicCutApplication.instance
                .getSharedPreferences("snap_edit", 0)
                .getString("COUNTRY_CODE", null) ?: Locale.getDefault().country
            // Unix time in whole seconds.
            val timestamp = System.currentTimeMillis()/1000
            val deviceModel = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val appVersion = "1.6.2"
            // MD5 over the request fields, hex encoded
            val digest = MessageDigest.getInstance("MD5").digest(
                listOf(
                    androidId,
                    "android",
                    packageName,
                    country,
                    timestamp,
                    deviceModel,
                    osVersion,
                    appVersion
                ).joinToString("|").toByteArray(Charsets.UTF_8)
            )
            // BigInteger(1, ...) reads the digest as a positive number, and toString(16) drops
            // leading zeros. A digest whose first byte is 0x0a gives 31 hex digits, and padStart
            // restores the 32-character form.
            val signature = BigInteger(1, digest).toString(16).padStart(32, '0')
            api.apiCall {
                SendAcknowledgeRequest(
                    repository = repository,
                    androidId = androidId,
                    packageName = packageName,
                    country = country,
                    timestamp = timestamp,
                    deviceModel = deviceModel,
                    osVersion = osVersion,
                    appVersion = appVersion,
                    attempt = 0,
                    signature = signature
                ).invoke()
            }
        } catch (ex: Exception) {
            // Timber applies this tag to the next log call only, so the second Timber.e is logged
            // without it.
            Timber.tag("LogService")
            Timber.e(ex, "Unable to submit acknowledgePurchase")
            Timber.e(ex)
        }
    }
}
