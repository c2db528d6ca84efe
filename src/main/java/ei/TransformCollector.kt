package ei

import kotlinx.coroutines.flow.FlowCollector

// The collector of OperatorFlow modes 2 and 1, as kotlinx's own (anonymous classes in Flow.map and
// Flow.transform): mode 2 emits [operation] of each value
// to [downstream]; mode 1 runs the transform [operation] on [downstream] with each value.
class TransformCollector(
    val mode: Int,
    val downstream: FlowCollector<Any?>,
    val operation: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (mode == 2) {
            downstream.emit((operation as suspend (Any?) -> Any?)(value))
        } else {
            (operation as suspend FlowCollector<Any?>.(Any?) -> Unit)(downstream, value)
        }
    }
}
