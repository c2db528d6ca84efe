package ei

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Drops values while the predicate [e] holds; from the first value that fails it,
// [c] is set and every value is forwarded to [d].
class DropWhileCollector(
    val c: Ref.BooleanRef,
    val d: FlowCollector<Any?>,
    val e: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (c.element) {
            d.emit(value)
            return
        }
        // A value the predicate accepts is dropped; the first rejected value sets c, so e is never
        // called again.
        if (!e(value)) {
            c.element = true
            d.emit(value)
        }
    }
}
