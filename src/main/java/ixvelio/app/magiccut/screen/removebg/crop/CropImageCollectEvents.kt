package ixvelio.app.magiccut.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectEvents(appScope: CoroutineScope) {
    // A handleCommand that is still running is cancelled when the next event arrives. appScope is
    // not used.
    viewModel.commands.collectLatest { event ->
        handleCommand(event)
    }
}
