package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.u_2
import com.bumptech.glide.f_2
import java.io.Closeable
import java.io.File
import net.HeaderTable
import request.ViewRequestManager
import size.PixelSize
import ixvelio.app.magiccut.R

object ImageUtils {
    /**
     * RGBA_F16 only exists from API 26, so older devices allow ARGB_8888 alone.
     */
    val ALLOWED_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * HARDWARE bitmaps need API 26; below that the default is the software ARGB_8888 config.
     */
    val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    /**
     * The capacity of 20 adds no elements, so the table is built from an empty array.
     */
    val EMPTY_HEADER_TABLE = HeaderTable(ArrayList<String>(20).toTypedArray())

    inline fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            // Runtime exceptions still propagate; only checked failures from close() are
            // swallowed.
            throw e
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    /** Returns the MIME type for the file extension of [url], ignoring its fragment and query. */
    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url.isNullOrBlank()) return null
        // For example "a/b.png?x=1#top" gives "png". A name without a dot gives "" as the
        // extension.
        return url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
            .let(this::getMimeTypeFromExtension)
    }

    /** Get the attached [ViewRequestManager] for this view. Creates a new instance if there is not one already attached. */
    val View.requestManager: ViewRequestManager
        get() {
            val attached = getTag(R.id.coil_request_manager) as? ViewRequestManager
            if (attached != null) return attached
            // The tag is read again under the lock so that two racing callers never attach two
            // managers to one view.
            return synchronized(this) {
                getTag(R.id.coil_request_manager) as? ViewRequestManager
                    ?: ViewRequestManager(this).also {
                        addOnAttachStateChangeListener(it)
                        setTag(R.id.coil_request_manager, it)
                    }
            }
        }

    /** Get a [File] that can be used for disk caches. */
    val Context.cacheDirectory : File
        get() = checkNotNull(cacheDir) { "cacheDir == null" }.also(File::mkdirs)

    /**
     * A PixelSize gives its own px. Otherwise 1 maps to Int.MIN_VALUE, 2 maps to Int.MAX_VALUE,
     * and any other value throws.
     */
    fun toThreshold(target: f_2, additionalDimension: Int): Int {
        return if (target is PixelSize) {
            target.px
        } else when (additionalDimension) {
            // 0 stands for a missing value, the others are 1-based.
            0 -> throw NullPointerException()
            1 -> Int.MIN_VALUE
            2 -> Int.MAX_VALUE
            else -> throw u_2(20, null as Any?)
        }
    }
}
