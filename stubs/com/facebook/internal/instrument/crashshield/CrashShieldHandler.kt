// Stand-in for the Facebook SDK's CrashShieldHandler (facebook-core): the shield stays disabled, as
// in the SDK until it is enabled, so no object is marked crashing and a handled throwable is dropped.
package com.facebook.internal.instrument.crashshield

object CrashShieldHandler {
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = false

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) {
    }
}
