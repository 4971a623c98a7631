package app.ads.reward

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import io.legado.app.utils.UmengHelper

class ChapterEndAdCallback : AdListener() {
    // Called when an ad is loaded.
    override fun onAdLoaded() {
        // Does nothing while ChapterAdState.nativeAd is still null.
        ChapterAdState.nativeAd?.responseInfo?.responseId;
    }

    // Called when an ad request fails.
    override fun onAdFailedToLoad(adError: LoadAdError) {
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterEndAdFailedToLoad:${adError.message}")
    }
}
