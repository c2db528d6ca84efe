/*
 * Feeds viewModel commands to handleCommand; a newer command cancels an unfinished one.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectCommands() {
    viewModel.commands.collectLatest(this::handleCommand)
}
