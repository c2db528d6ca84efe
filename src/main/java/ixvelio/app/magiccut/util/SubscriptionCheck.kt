package ixvelio.app.magiccut.util

import kotlinx.coroutines.runBlocking

/** The premium check, waited for on the calling thread (the layer editor's save button). */
fun isPremiumUserBlocking(): Boolean = runBlocking { isPremiumUser() }
