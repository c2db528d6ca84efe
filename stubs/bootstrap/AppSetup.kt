// Stand-in for an SDK that the app initialises at start and never calls again: it keeps the
// context it is given.
package bootstrap

import android.content.Context

object AppSetup {
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
