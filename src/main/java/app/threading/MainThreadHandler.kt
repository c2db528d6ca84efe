/*
 * Builds a main-looper Handler whose messages are asynchronous, obtained through reflection, and
 * wraps it as a coroutine dispatcher.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any failure while building the handler, including a missing reflective member, leaves the
     * dispatcher null instead of failing object initialisation.
     */
    private val mainDispatcher: HandlerDispatcher? = try {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (t: Throwable) {
        null
    }

    // Creates an asynchronous handler, falling back to a plain one when the hidden constructor is missing
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From Android P, the static createAsync factory is looked up; if it is absent this throws
        // rather than falling back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            )
            return createAsync.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE,
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The true argument marks messages as asynchronous; the callback is null.
        return constructor.newInstance(looper, null, true)
    }
}
