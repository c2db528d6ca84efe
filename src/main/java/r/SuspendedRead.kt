/*
 * Repeatedly awaits the next frame with a fresh TransitionFrameCallback built from the transition
 * and the scope's duration scale; the loop ends only when an exception, such as cancellation,
 * escapes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import androidx.compose.animation.core.Transition

suspend fun suspendedRead(
    transition: Transition<*>,
    scope: kotlinx.coroutines.CoroutineScope
) {
    while (true) {
        val frameCallback = TransitionFrameCallback(
            transition,
            scope.coroutineContext.durationScale
        )
        withFrameNanos(frameCallback)
    }
}
