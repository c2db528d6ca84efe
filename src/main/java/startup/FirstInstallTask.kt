package startup

import ixvelio.app.magiccut.MagicCutApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs once after the first install: reads the install referrer and registers the device with it. */
class FirstInstallTask(
    private val app: MagicCutApplication,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        app.registerReferrer(app.deviceRegistrar?.installReferrer())
    }
}
