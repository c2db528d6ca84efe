package v7

import dk.TrackedScreen

/** The templates of one category (TemplateListActivity), as its TEMPLATE_SELECT_LAUNCH. */
object SubscriptionDatabase : TrackedScreen("TEMPLATE_SELECT")
