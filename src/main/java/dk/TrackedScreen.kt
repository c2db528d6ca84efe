package dk

import androidx.core.os.bundleOf

/**
 * An analytics screen. Its events are named after it, "<NAME>_<ACTION>", as the home screen's own
 * HOMEPAGE_CLICK_ADD_PHOTO and the template list's TEMPLATE_SELECT_LAUNCH.
 */
open class TrackedScreen(private val name: String) {

    /** Sends the screen's launch event when the screen is created. */
    val loader = Loader()

    inner class Loader {
        fun load() {
            event("LAUNCH").log()
        }
    }

    fun proIconClicked(): ScreenEvent = event("CLICK_PRO_ICON")

    fun settingClicked(): ScreenEvent = event("CLICK_SETTING")

    /** The "see all" cell of a category. */
    fun categoryClicked(id: String): ScreenEvent = event("CLICK_CATEGORY", "template_category" to id)

    /** The "more" icon of a category's title. */
    fun categoryMoreClicked(id: String): ScreenEvent = event("CLICK_CATEGORY_MORE", "template_category" to id)

    fun templateClicked(id: String): ScreenEvent = event("CLICK_TEMPLATE", "template_id" to id)

    internal fun event(action: String, vararg params: Pair<String, String>): ScreenEvent =
        ScreenEvent("${name}_$action", bundleOf(*params))
}
