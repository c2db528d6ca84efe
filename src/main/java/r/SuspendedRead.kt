@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import androidx.compose.animation.core.Transition

suspend fun suspendedRead(
    v0: Transition<*>,
    temp: kotlinx.coroutines.CoroutineScope
) {
    // There is no exit condition, so this ends only when a call throws.
    while (true) {
        val readOperation2 = TransitionFrameCallback(
            v0,
            temp.coroutineContext.durationScale
        )
        withFrameNanos(readOperation2)
    }
}
