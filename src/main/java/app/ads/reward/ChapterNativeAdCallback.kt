package app.ads.reward

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import android.app.Activity
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class ChapterNativeAdCallback(val activity: Activity?) : AdListener() {



    // Called when an ad is loaded.
    override fun onAdLoaded() {
        // Does nothing while ChapterAdState.nativeAd is null. The Umeng event below is sent
        // regardless.
        ChapterAdState.nativeAd?.responseInfo?.responseId;
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterNativeAdLoaded")
    }

    // Called when an ad request fails.
    override fun onAdFailedToLoad(adError: LoadAdError) {

        UmengHelper.sendEventWithAttr("ad", "action", "ChapterNativeAdLoadFail:${adError.message}")
    }

    // Called when an ad is opened.
    override fun onAdOpened() {
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterNativeAdOpened")
    }

    // Called when an ad is clicked.
    override fun onAdClicked() {
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterNativeAdClicked")
        // Analytics needs an Activity, so clicks without one are reported only through Umeng.
        activity?.let { AnalyticsLogger.logEvent(it, "chapter_native_ad_click") }
    }
}
