package app.ads.reward

import android.app.Activity
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class AudioRewardAdCallback(val activity: Activity) :
    b6.i_2() {

    override fun a() {
        // Called when a click is recorded for an ad.
        AnalyticsLogger.logEvent(activity, "audio_reward_ad_click")
        // Reads rewardedAd at click time. If it has already been cleared, the template prints
        // "null".
        UmengHelper.sendEvent("ad", "action", "AudioRewardAdClicked:${AudioRewardAds.rewardedAd?.a()?.a()}")
    }

    // 广告关闭后重新预加载
    override fun b() {
        AudioRewardAds.rewardedAd = null
        // Null activity with autoShow false caches the next ad without showing it and without any
        // failure toast.
        AudioRewardAds.loadRewardAd(null, false)
    }

    // 广告播放失败
    override fun c(error: b6.b_2) {
        // Cleared so the next showRewardAd loads anew rather than retrying this ad.
        AudioRewardAds.rewardedAd = null
        AudioRewardAds.loadingPopup?.b()
        UmengHelper.sendEvent("ad", "action", "AudioRewardVideoPlayFailed:${error.b}")
    }

    // 广告曝光
    override fun d() {
        AudioRewardAds.loadingPopup?.b()

        UmengHelper.sendEvent("ad", "action", "AudioRewardVideoImpression:${AudioRewardAds.rewardedAd?.a()?.a()}")

    }

    // 广告全屏内容展示
    override fun e() {
        UmengHelper.sendEvent("ad", "action", "AudioRewardFullScreenContent")
        AudioRewardAds.loadingPopup?.b()
    }
}
