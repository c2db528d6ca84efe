// Stand-in for play-services-tasks, which the registry does not serve: a task that is complete
// when it is made, with the members that the app and kotlinx-coroutines-play-services call.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

class Task<T> internal constructor(private val value: T?, val exception: Exception?) {
    val isComplete: Boolean get() = true
    val isCanceled: Boolean get() = false

    val result: T?
        get() {
            exception?.let { throw RuntimeException(it) }
            return value
        }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        executor.execute { listener.onComplete(this) }
        return this
    }

    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<T, R>): Task<R> {
        if (exception != null) return Task(null, exception)
        var next: Task<R>? = null
        executor.execute {
            next = try {
                continuation.then(value)
            } catch (e: Exception) {
                Task(null, e)
            }
        }
        return next!!
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface SuccessContinuation<in T, R> {
    fun then(result: T?): Task<R>
}
