package ixvelio.app.magiccut

import android.content.Context

/** Held lazily by the Application; nothing reads it yet. */
class InfoHelper(val context: Context)
