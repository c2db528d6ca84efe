package app.editor.layer2

import android.graphics.Bitmap

/** A rendered bitmap that its owner recycles once it is no longer shown. */
class RecyclableBitmap(val image: Bitmap)
