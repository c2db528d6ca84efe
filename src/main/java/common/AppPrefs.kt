/*
 * Reads and writes values in one private preferences file opened through the application instance.
 * Callers get the file from preferences() and pass it into each accessor.
 */
package common

import android.content.Context
import android.content.SharedPreferences
import ixvelio.app.magiccut.MagicCutApplication

/** The app's "snap_edit" preferences. */
object AppPrefs {

    @JvmStatic
    fun preferences(): SharedPreferences =
        MagicCutApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, prefs: SharedPreferences): Boolean =
        prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, prefs: SharedPreferences) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as 0 here, and as null in getString.
     */
    @JvmStatic
    fun getLong(prefs: SharedPreferences, key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
