// Stand-in for AdMob's OnUserEarnedRewardListener (play-services-ads); no rewarded ad ever shows, so it is never called.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
