package r

import java.util.concurrent.CancellationException
import ph.c_2
import qh.a0_2
import qh.t_2

suspend fun suspendedMutation(
    holder: d_2,
    argument: Any?,
    source: e_2,
    durationMillis: Long,
    onEach: c_2
): g_2 {
    // On cancellation the catch repeats the same reset as the normal path before rethrowing.
    try {
        val current = holder.c
        current.e = holder.a.a.invoke(argument) as n_2
        holder.e.a(source.h())
        holder.d.a(true)
        val runState = j_2(
            holder.c.c,
            holder.c.value,
            a0_2.o(holder.c.e),
            holder.c.f,
            Long.MIN_VALUE,
            holder.c.h
        )
        val job = t_2()
        a0_2.d(runState, source, durationMillis, a_2(holder, runState, onEach, job, 0))
        // 1 when job.c is set, otherwise 2.
        val resultCode = if (!job.c) 2 else 1
        holder.c.e.d()
        holder.c.f = Long.MIN_VALUE
        holder.d.a(false)
        return g_2(runState, resultCode)
    } catch (e: CancellationException) {
        holder.c.e.d()
        holder.c.f = Long.MIN_VALUE
        holder.d.a(false)
        throw e
    }
}
