@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.animation.core.Transition

// The frame callback of suspendedRead. Added because Compose's own (in Transition.animateTo) is a
// lambda class that Kotlin can't name: hands each frame time to the transition [a] with the
// duration scale [b].
class s0_2(
    val a: Transition<*>,
    val b: Float,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = a.onFrame(frameTimeNanos, b)
}
