// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): only its executor, a pool of
// background threads for the SDK's work off the UI thread.
package com.facebook

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object FacebookSdk {
    private val pool: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun getExecutor(): Executor = pool
}
