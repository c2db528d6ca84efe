package preference

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment setting kept in its arguments under key, so that it can be set before the fragment is
 * shown and outlives its recreation; default until set. Holds a Boolean or a Parcelable.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(key) as T? ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            is Boolean -> arguments.putBoolean(key, value)
            else -> arguments.putParcelable(key, value as Parcelable?)
        }
    }
}
