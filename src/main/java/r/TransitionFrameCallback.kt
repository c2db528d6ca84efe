@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.animation.core.Transition

// The frame callback of suspendedRead, as Compose's own (a lambda class in Transition.animateTo):
// hands each frame time to [transition] with the duration scale [durationScale].
class TransitionFrameCallback(
    val transition: Transition<*>,
    val durationScale: Float,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = transition.onFrame(frameTimeNanos, durationScale)
}
