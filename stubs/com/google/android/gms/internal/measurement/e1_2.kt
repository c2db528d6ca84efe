// Stand-in for the Firebase Analytics measurement client: runs its tasks at once and keeps what
// they record.
package com.google.android.gms.internal.measurement

class e1_2 {
    val userProperties: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    fun c(task: Runnable) = task.run()
}
