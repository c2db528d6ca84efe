package com.bumptech.glide

import android.view.View

/** App helpers that R8 merged into one class; not Glide. */
object c_2 {
    /** The view's parent, which for the editor's layers is always a view. */
    @JvmStatic
    fun u(view: View): View = view.parent as View
}
