package app.ui.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The coroutines that Compose foundation's focusable launches from its focus listener, which
// StateChangeHandler copies; they are private lambdas of Focusable.kt there, so it can't name
// them. The completion that R8 left in their constructors is unused.

/** Focus came: ends the previous focus interaction, emits a new one and brings the item into view. */
@OptIn(ExperimentalFoundationApi::class)
class FocusGainedTask(
    private val focusedInteraction: MutableState<FocusInteraction.Focus?>,
    private val interactionSource: MutableInteractionSource?,
    private val bringIntoViewRequester: BringIntoViewRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        endFocus(focusedInteraction, interactionSource)
        val interaction = FocusInteraction.Focus()
        interactionSource?.emit(interaction)
        focusedInteraction.value = interaction
        bringIntoViewRequester.bringIntoView()
    }
}

/** Focus went: ends the current focus interaction. */
class FocusLostTask(
    private val interactionSource: MutableInteractionSource?,
    private val focusedInteraction: MutableState<FocusInteraction.Focus?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = endFocus(focusedInteraction, interactionSource)
}

private suspend fun endFocus(focusedInteraction: MutableState<FocusInteraction.Focus?>, interactionSource: MutableInteractionSource?) {
    val focus = focusedInteraction.value ?: return
    interactionSource?.emit(FocusInteraction.Unfocus(focus))
    focusedInteraction.value = null
}
