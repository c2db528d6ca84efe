package com.facebook.internal

import android.content.Context

/** App helpers that R8 merged into one class; not the Facebook SDK. */
object x_2 {
    /** The app's string resource with this name (the catalogue's title_resource_id), or null. */
    @JvmStatic
    fun t(context: Context, name: String?): String? {
        if (name == null) return null
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
