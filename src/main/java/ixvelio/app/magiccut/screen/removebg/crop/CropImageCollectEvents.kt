package ixvelio.app.magiccut.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectEvents(appScope: CoroutineScope) {
    // A handleEvent that is still running is cancelled when the next event arrives. appScope is
    // passed through unchanged.
    viewModel.events.collectLatest { event ->
        handleEvent(appScope, event)
    }
}
