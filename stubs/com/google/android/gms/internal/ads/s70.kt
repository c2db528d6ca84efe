// Stand-in for AdMob's obfuscated internal type s70 (play-services-ads); no ad ever makes one.
package com.google.android.gms.internal.ads

interface s70 {
    fun B()
}
