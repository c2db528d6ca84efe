@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ei

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Flow over [d] whose collector is chosen by [c]:
//   0 = drop values while the predicate [e] holds
//   1 = take values while the predicate [e] holds, stopped by an AbortFlowException
//   2 and any other value = hand values to a TransformCollector built from [e]
class OperatorFlow(
    val d: Flow<Any?>,
    val e: Any?,
    val c: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (c) {
            0 -> {
                val matched = Ref.BooleanRef()
                // A fresh flag per collect call, so each collection drops its own leading run of
                // values.
                val dropCollector = DropWhileCollector(matched, collector, e as (suspend (Any?) -> Boolean))
                d.collect(dropCollector)
            }
            1 -> {
                // A new collector per collect call gives each collection its own abort owner to
                // compare against.
                val takeCollector = TakeWhileCollector(e as (suspend (Any?) -> Boolean), collector)
                try {
                    d.collect(takeCollector)
                } catch (ex: AbortFlowException) {
                    // Only the abort raised by this collector ends the flow quietly
                    if (ex.owner !== takeCollector) throw ex
                }
            }
            2 -> {
                // Mode 2 passes e as a two-argument function; every other value of c uses mode 1
                // with a SuspendLambda.
                d.collect(TransformCollector(2, collector, e as Function2<Any?, Any?, Any?>))
            }
            else -> {
                d.collect(TransformCollector(1, collector, e as SuspendLambda))
            }
        }
    }
}
