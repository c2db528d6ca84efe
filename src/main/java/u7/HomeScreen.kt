package u7

import dk.TrackedScreen

/** The home screen (HomeActivity). */
object HomeScreen : TrackedScreen("HOMEPAGE")
