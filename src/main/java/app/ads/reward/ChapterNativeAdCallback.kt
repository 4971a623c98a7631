package app.ads.reward

import android.app.Activity
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class ChapterNativeAdCallback(val activity: Activity?) : b6.d() {



    // Called when an ad is loaded.
    override fun g() {
        // Does nothing while ChapterAdState.nativeAd is null. The Umeng event below is sent
        // regardless.
        ChapterAdState.nativeAd?.f()?.a();
        UmengHelper.sendEvent("ad", "action", "ChapterNativeAdLoaded")
    }

    // Called when an ad request fails.
    override fun c(adError: b6.j_2) {

        UmengHelper.sendEvent("ad", "action", "ChapterNativeAdLoadFail:${adError.b}")
    }

    // Called when an ad is opened.
    override fun h() {
        UmengHelper.sendEvent("ad", "action", "ChapterNativeAdOpened")
    }

    // Called when an ad is clicked.
    override fun onAdClicked() {
        UmengHelper.sendEvent("ad", "action", "ChapterNativeAdClicked")
        // Analytics needs an Activity, so clicks without one are reported only through Umeng.
        activity?.let { AnalyticsLogger.logEvent(it, "chapter_native_ad_click") }
    }
}
