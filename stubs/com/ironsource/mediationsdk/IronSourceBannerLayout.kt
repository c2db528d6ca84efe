// Stand-in for IronSource's banner view (IronSourceBannerLayout): an empty frame, as no banner ever loads.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

class IronSourceBannerLayout(activity: Activity, size: ISBannerSize) : FrameLayout(activity) {

    internal var listener: LevelPlayBannerListener? = null

    fun setLevelPlayBannerListener(listener: LevelPlayBannerListener?) {
        this.listener = listener
    }
}
