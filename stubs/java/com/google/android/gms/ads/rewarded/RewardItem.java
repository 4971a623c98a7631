// Stand-in for Google Mobile Ads' RewardItem (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
