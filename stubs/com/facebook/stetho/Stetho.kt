// Stand-in for Stetho, the debug bridge to Chrome's developer tools, which the registry does not
// serve: there is no browser to bridge to here, so it starts nothing.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) = Unit
}
