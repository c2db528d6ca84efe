// Stand-in for AdMob's obfuscated internal listener v90 (play-services-ads); no ad is ever loaded, so nothing calls it. Which of NoOpCallbacks' overrides belong here rather than in q21 is not known.
package com.google.android.gms.internal.ads

interface v90 {
    fun a(p1: Int)
    fun b(p0: Int)
    fun c(p0: Int)
    fun h(adUnitId: String)
    fun j()
    fun zza(p2: Any?)
    fun zza_5(): Any
}
