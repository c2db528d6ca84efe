// Stand-in for play-services-tasks: makes finished tasks.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)
}
