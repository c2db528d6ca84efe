/*
 * Renders each output state; a newer state cancels an unfinished renderState.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectSuspend() {
    viewModel.output.collectLatest { state ->
        renderState(state)
    }
}
