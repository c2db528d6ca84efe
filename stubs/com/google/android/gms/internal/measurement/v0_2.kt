// Stand-in for the Firebase Analytics task that sets a user property on the measurement client.
package com.google.android.gms.internal.measurement

class v0_2(
    private val client: e1_2,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val fromApp: Boolean
) : Runnable {
    override fun run() {
        client.userProperties[name] = value
    }
}
