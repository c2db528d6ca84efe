// Stand-in for the Firebase Remote Config continuation that ends setting the defaults: it drops
// the cached container and finishes with no result.
package callbacks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TaskCallbacks(private val kind: Int) : SuccessContinuation<Any?, Void?> {
    override fun then(result: Any?): Task<Void?> = Tasks.forResult(null)
}
