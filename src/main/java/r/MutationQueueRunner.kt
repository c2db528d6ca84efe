package r

import java.util.concurrent.CancellationException

suspend fun mutationQueueRunner(
    priority: Int,
    d0: d0_2,
    block: suspend () -> Any?,
    scope: Any?
): Any? {
    val coroutineScope = scope as bi.b0_2
    val key = coroutineScope.u().j(o7.b_2.e)!! as bi.e1_2
    val temp = b0_2(priority, key)
    // This retries until temp replaces the observed runner. If the running mutation compares
    // higher (result < 0), this call is cancelled instead.
    while (true) {
        val runningMutation = d0.a.get()
        if (runningMutation != null) {
            if (f_2.a(temp.a, runningMutation.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
        if (d0.a.compareAndSet(runningMutation, temp)) {
            runningMutation?.b?.b(null)
            d0.b.e(null)
            return try {
                block.invoke()
            } finally {
                // The slot is cleared only if it still holds temp, so a newer mutation is left in
                // place.
                d0.a.compareAndSet(temp, null)
                d0.b.f(null)
            }
        }
    }
}
