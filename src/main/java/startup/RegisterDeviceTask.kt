/*
 * A suspend block that sends this device's registration with the given referrer and records
 * success in preferences.
 */
package startup

import common.AppPrefs
import ixvelio.app.magiccut.MagicCutApplication
import kotlinx.coroutines.CoroutineScope
import registration.DeviceRegistrar
import kotlin.coroutines.Continuation

/** Registers this device with its referrer; once that succeeds, REGISTERED_DEVICE_TOKEN is set. */
class RegisterDeviceTask(
    private val app: MagicCutApplication,
    private val referrer: String?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the application holds no registrar, a new DeviceRegistrar is made, so registration
        // still runs.
        val registrar = app.deviceRegistrar ?: DeviceRegistrar(app)
        // A null result counts as failure, and the flag stays unset.
        if (registrar.register(referrer) != null) {
            AppPrefs.putBoolean("REGISTERED_DEVICE_TOKEN", true, AppPrefs.preferences())
        }
    }
}
