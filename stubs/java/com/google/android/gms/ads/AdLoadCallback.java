// Stand-in for Google Mobile Ads' AdLoadCallback (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
