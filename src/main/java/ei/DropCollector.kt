package ei

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Skips values until the count in [c] reaches [d], then forwards every further value to [e].
class DropCollector(
    val c: Ref.IntRef,
    val d: Int,
    val e: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * With d = 2, the first two values only advance c; the third onward reach e.
     */
    override suspend fun emit(value: Any?) {
        val idx = c.element
        if (idx < d) {
            c.element = idx + 1
            return
        }
        e.emit(value)
    }
}
