@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ei

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// The takeWhile collector of x_2 mode 1. Added because kotlinx's own (in Flow.takeWhile) is an
// anonymous class that Kotlin can't name: forwards values to [d] while [e] holds, then ends the
// flow with an AbortFlowException that it owns.
class c0_2(
    val e: suspend (Any?) -> Boolean,
    val d: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!e(value)) throw AbortFlowException(this)
        d.emit(value)
    }
}
