package ei

import kotlinx.coroutines.flow.FlowCollector

// The collector of x_2 modes 2 and 1. Added because kotlinx's own (in Flow.map and
// Flow.transform) are anonymous classes that Kotlin can't name: mode 2 emits [e] of each value
// to [d]; mode 1 runs the transform [e] on [d] with each value.
class f_2(
    val c: Int,
    val d: FlowCollector<Any?>,
    val e: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (c == 2) {
            d.emit((e as suspend (Any?) -> Any?)(value))
        } else {
            (e as suspend FlowCollector<Any?>.(Any?) -> Unit)(d, value)
        }
    }
}
