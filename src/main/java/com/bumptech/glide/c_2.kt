package com.bumptech.glide

import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

object c_2 {
    /** The upload body for ApiService.removeBackground: the JPEG that compressToFile wrote. */
    @JvmStatic
    fun I(file: File): RequestBody = RequestBody.create(MediaType.get("image/jpeg"), file)
}
