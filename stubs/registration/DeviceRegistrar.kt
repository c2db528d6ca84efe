// Stand-in for the install-referrer and device-registration service, which can't be reached
// here: there is no store app to tell the referrer, and registration gives this install its own
// random id.
package registration

import android.content.Context
import java.util.UUID

class DeviceRegistrar(private val context: Context) {

    /** The referrer that the store recorded for this install; no store answers here. */
    fun installReferrer(): String? = null

    /** Registers the device with its referrer and returns the token that it was given. */
    fun register(referrer: String?): String = UUID.randomUUID().toString()
}
