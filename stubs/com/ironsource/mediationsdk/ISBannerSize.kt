// Stand-in for IronSource's banner size (ISBannerSize); only the standard banner.
package com.ironsource.mediationsdk

class ISBannerSize private constructor() {
    companion object {
        @JvmField
        val BANNER = ISBannerSize()
    }
}
