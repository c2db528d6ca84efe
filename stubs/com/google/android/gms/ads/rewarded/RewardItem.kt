// Stand-in for AdMob's RewardItem (play-services-ads); no reward is ever earned.
package com.google.android.gms.ads.rewarded

interface RewardItem
