package ixvelio.app.magiccut.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs block each time the owner is started, cancelling it when the owner stops. */
class LifecycleLaunchCoroutine(
    private val owner: LifecycleOwner,
    private val block: suspend (CoroutineScope) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) }
    }
}
