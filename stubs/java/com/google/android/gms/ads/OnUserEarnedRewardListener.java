// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
