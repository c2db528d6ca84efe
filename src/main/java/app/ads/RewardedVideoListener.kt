package app.ads

import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

// The app shows no rewarded videos, so their availability is ignored.
class RewardedVideoListener : LevelPlayRewardedVideoListener {

    override fun onAdUnavailable() {}
}
