package com.bumptech.glide

import android.view.View
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** App helpers that R8 merged into one class; not Glide. */
object AppHelpers {
    /** Runs action with the clicked view on each click. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    /** The view's parent, which for the editor's layers is always a view. */
    @JvmStatic
    fun parentView(view: View): View = view.parent as View

    /** The upload body for ApiService.removeBackground: the JPEG that compressToFile wrote. */
    @JvmStatic
    fun jpegRequestBody(file: File): RequestBody = file.asRequestBody("image/jpeg".toMediaType())
}
