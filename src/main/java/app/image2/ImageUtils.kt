@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import kotlin.NoWhenBranchMatchedException
import coil.size.Dimension
import java.io.Closeable
import java.io.File
import okhttp3.Headers
import coil.request.ViewTargetRequestManager
import coil.size.Dimension.Pixels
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
    val EMPTY_HEADER_TABLE = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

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

    /** Get the attached [ViewTargetRequestManager] for this view. Creates a new instance if there is not one already attached. */
    val View.requestManager: ViewTargetRequestManager
        get() {
            val attached = getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
            if (attached != null) return attached
            // The tag is read again under the lock so that two racing callers never attach two
            // managers to one view.
            return synchronized(this) {
                getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
                    ?: ViewTargetRequestManager(this).also {
                        addOnAttachStateChangeListener(it)
                        setTag(R.id.coil_request_manager, it)
                    }
            }
        }

    /** Get a [File] that can be used for disk caches. */
    val Context.cacheDirectory : File
        get() = checkNotNull(cacheDir) { "cacheDir == null" }.also(File::mkdirs)

    /**
     * A Dimension.Pixels gives its own px. Otherwise 1 maps to Int.MIN_VALUE, 2 maps to Int.MAX_VALUE,
     * and any other value throws.
     */
    fun toThreshold(target: Dimension, additionalDimension: Int): Int {
        return if (target is Pixels) {
            target.px
        } else when (additionalDimension) {
            // 0 stands for a missing value, the others are 1-based.
            0 -> throw NullPointerException()
            1 -> Int.MIN_VALUE
            2 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
