package dimens

import android.content.Context

/** This many dp as whole pixels at the context's density. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
