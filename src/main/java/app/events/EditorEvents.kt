package app.events

import app.drag.AnalyticsTracker

/** The editor's launch event. */
fun onCreateEvent(tracker: AnalyticsTracker) = AnalyticsTracker.Event("TEMPLATE_EDITOR_LAUNCH")
