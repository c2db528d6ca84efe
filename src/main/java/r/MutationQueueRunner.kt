package r

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority

suspend fun mutationQueueRunner(
    priority: MutatePriority,
    mutex: MutatorMutex,
    block: suspend () -> Any?,
    scope: Any?
): Any? {
    // MutatorMutex keeps its running mutation and its lock private; its public mutate runs this
    // same queue (a mutation of lower priority than the running one is cancelled, else the running
    // one is), in a scope of its own.
    return mutex.mutate(priority, block)
}
