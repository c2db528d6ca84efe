package observers

import androidx.lifecycle.Observer

/** Kind 1: a LiveData observer that hands each value to function. */
class ObserverWrapper(private val kind: Int, private val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
