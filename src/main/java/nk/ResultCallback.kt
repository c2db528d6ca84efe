package nk

import android.graphics.drawable.Drawable
import coil.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the download with the loaded image, or with null when loading failed. */
class ResultCallback(private val continuation: CancellableContinuation<Drawable?>) : Target {
    override fun onSuccess(result: Drawable) = continuation.resume(result)

    override fun onError(error: Drawable?) = continuation.resume(null)
}
