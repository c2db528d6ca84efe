package ixvelio.app.magiccut.util

/** The saved popup hides its premium promo banner from those who already have premium. */
val isBannerHidden: Boolean
    get() = kotlinx.coroutines.runBlocking { isPremiumUser() }
