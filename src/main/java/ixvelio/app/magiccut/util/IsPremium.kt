package ixvelio.app.magiccut.util

/** The premium check under the name the removal screen uses. */
suspend fun isPremium(): Boolean = isPremiumUser()
