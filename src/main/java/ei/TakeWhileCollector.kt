@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ei

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// The takeWhile collector of OperatorFlow mode 1, as kotlinx's own (an anonymous class in
// Flow.takeWhile): forwards values to [downstream] while [predicate] holds, then ends the
// flow with an AbortFlowException that it owns.
class TakeWhileCollector(
    val predicate: suspend (Any?) -> Boolean,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate(value)) throw AbortFlowException(this)
        downstream.emit(value)
    }
}
