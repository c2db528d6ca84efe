// Stand-in for firebase-analytics-ktx's Firebase.analytics: the one Analytics stand-in,
// analytics.AnalyticsProvider.
package com.google.firebase.analytics.ktx

import analytics.AnalyticsProvider
import com.google.firebase.ktx.Firebase

val Firebase.analytics: AnalyticsProvider
    get() = AnalyticsProvider.getInstance()
