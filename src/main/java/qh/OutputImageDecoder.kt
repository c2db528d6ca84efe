package qh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.net.URL

object OutputImageDecoder {
    /**
     * The server's outputImage as a Bitmap: downloaded when it is an http(s) URL, otherwise
     * decoded from base64 (a "data:...;base64," prefix is skipped). Blocking; call it off the main
     * thread.
     */
    @JvmStatic
    fun decode(context: Context, outputImage: String): Bitmap {
        val bytes = if (outputImage.startsWith("http")) URL(outputImage).readBytes()
        else Base64.decode(outputImage.substringAfter(","), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
