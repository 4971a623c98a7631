// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
