package w7

import dk.TrackedScreen

/** The templates fitted to one cutout (HomeTemplateActivity), as its TEMPLATE_LIST_CLICK_EDIT_CUTOUT. */
object TemplateScreen : TrackedScreen("TEMPLATE_LIST")
