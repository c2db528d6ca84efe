package ixvelio.app.magiccut.util

import common.AppPrefs

/** A lifetime purchase, or a subscription whose stored expiry is still ahead. */
suspend fun isPremiumUser(): Boolean {
    val prefs = AppPrefs.preferences()
    return prefs.getBoolean("IS_LIFETIME", false) ||
        prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0L) > System.currentTimeMillis()
}
