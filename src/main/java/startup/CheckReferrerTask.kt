package startup

import ixvelio.app.magiccut.MagicCutApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs when an installed app has no stored referrer yet: reads it and stores it. */
class CheckReferrerTask(
    private val app: MagicCutApplication,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        app.deviceRegistrar?.installReferrer()?.let { app.registerReferrer(it) }
    }
}
