/*
 * Runs one Animation on an Animatable's state, following the Animatable's own run loop. It seeds
 * the velocity from argument, publishes the target and the running flag, then steps a copied
 * AnimationState frame by frame and syncs each frame into the Animatable. A frame that lands
 * outside the bounds is clamped, reported through onEach and ends the run early. Both a normal end
 * and a cancellation reset the velocity, frame time and isRunning; the result reports BoundReached
 * or Finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package r

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref.BooleanRef
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.updateState
import androidx.compose.runtime.MutableState

suspend fun suspendedMutation(
    holder: Animatable<Any?, AnimationVector>,
    argument: Any?,
    source: Animation<Any?, AnimationVector>,
    durationMillis: Long,
    onEach: ((Animatable<Any?, AnimationVector>) -> Unit)?
): AnimationResult<Any?, AnimationVector> {
    try {
        val current = holder.internalState
        // argument is turned into a vector and becomes the starting velocity.
        current.velocityVector = holder.typeConverter.convertToVector.invoke(argument) as AnimationVector
        holder.privateState("targetValue").value = source.targetValue
        holder.privateState("isRunning").value = true
        // The velocity is copied so that resetting the Animatable's vector in place after the run
        // leaves the returned state untouched.
        val runState = AnimationState(
            holder.internalState.typeConverter,
            holder.internalState.value,
            initialVelocityVector = holder.internalState.velocityVector.copy(),
            holder.internalState.lastFrameTimeNanos,
            Long.MIN_VALUE,
            holder.internalState.isRunning
        )
        val hitBounds = BooleanRef()
        runState.animate(source, durationMillis) {
            // Copies this frame's value, velocity and time into the Animatable, so its readers see
            // the progress.
            updateState(holder.internalState)
            val clamped = holder.clampedToBounds(value)
            // Example: with bounds 0..1, a frame value of 1.2 gives clamped 1, so the value is
            // pinned at 1, onEach still fires and the run stops after this frame.
            if (clamped != value) {
                holder.internalState.value = clamped
                runState.value = clamped
                onEach?.invoke(holder)
                cancelAnimation()
                hitBounds.element = true
            } else {
                onEach?.invoke(holder)
            }
        }
        // 1 when hitBounds.element is set, otherwise 2.
        val resultCode = if (!hitBounds.element) 2 else 1
        holder.internalState.velocityVector.reset()
        holder.internalState.lastFrameTimeNanos = Long.MIN_VALUE
        holder.privateState("isRunning").value = false
        // values() lists BoundReached then Finished, so code 1 maps to BoundReached and code 2 to
        // Finished.
        return AnimationResult(runState, AnimationEndReason.values()[resultCode - 1])
    } catch (e: CancellationException) {
        holder.internalState.velocityVector.reset()
        holder.internalState.lastFrameTimeNanos = Long.MIN_VALUE
        holder.privateState("isRunning").value = false
        // Rethrown after cleanup, so the caller still sees the cancellation.
        throw e
    }
}

// Animatable sets targetValue and isRunning only through private setters of these states, and
// clampToBounds is private: they are reached by reflection.
@Suppress("UNCHECKED_CAST")
private fun Animatable<*, *>.privateState(name: String) =
    Animatable::class.java.getDeclaredField("$name\$delegate").also { it.isAccessible = true }.get(this) as MutableState<Any?>

private fun Animatable<*, *>.clampedToBounds(value: Any?): Any? =
    Animatable::class.java.getDeclaredMethod("clampToBounds", Any::class.java).also { it.isAccessible = true }.invoke(this, value)
