// Stand-in for AdMob's obfuscated internal interface q21 (play-services-ads); no ad is ever loaded, so nothing calls it. Which of NoOpCallbacks' overrides belong here rather than in v90 is not known.
package com.google.android.gms.internal.ads

import java.io.InputStream

interface q21 {
    fun flush()
    fun g(): Boolean
    fun p(inputStream: InputStream)
    fun q()
    fun s(value: Boolean)
}
