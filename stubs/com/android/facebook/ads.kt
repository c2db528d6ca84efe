// Stand-in for the unidentified "com.android.facebook.ads" hook that HomeActivity calls before super.onCreate (not Facebook SDK API); it does nothing.
package com.android.facebook

import android.app.Activity

@Suppress("ClassName")
object ads {
    @JvmStatic
    fun get(activity: Activity) {
    }
}
