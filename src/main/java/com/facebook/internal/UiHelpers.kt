package com.facebook.internal

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.subscription.LifecycleCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** App helpers that R8 merged into one class; not the Facebook SDK. */
object UiHelpers {
    /** The app's string resource with this name (the catalogue's title_resource_id), or null. */
    @JvmStatic
    fun stringByName(context: Context, name: String?): String? {
        if (name == null) return null
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    /** Hands each value of flow to callback while owner is started. */
    @JvmStatic
    fun <T> collectWhileStarted(flow: Flow<T>, owner: LifecycleOwner, callback: (T) -> Any?) {
        owner.lifecycleScope.launch {
            LifecycleCollector(owner, Lifecycle.State.STARTED, flow) { callback(it) }.run()
        }
    }
}
