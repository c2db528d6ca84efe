package app.ads

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

// Listens to a banner made by createBanner; a banner that fails to load stays an empty view.
class BannerListenerAdapter(action: LabeledAction?) : LevelPlayBannerListener {

    override fun onAdLoadFailed(error: IronSourceError) {}
}
