/*
 * Turns a TrackedScreen into the template list's click events: a template click by id, or
 * CLICK_BACK.
 */
package app.prefs

import dk.ScreenEvent
import dk.TrackedScreen

/** The template list's click events. */
object AppPrefs {

    @JvmStatic
    fun templateClickEvent(screen: TrackedScreen, id: String): ScreenEvent = screen.templateClicked(id)

    /**
     * JvmStatic lets Java callers call these on AppPrefs directly, without going through INSTANCE.
     */
    @JvmStatic
    fun backClickEvent(screen: TrackedScreen): ScreenEvent = screen.event("CLICK_BACK")
}
