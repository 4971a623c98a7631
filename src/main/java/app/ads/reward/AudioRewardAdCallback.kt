/*
 * Reacts to full-screen events of the audio rewarded ad held in AudioRewardAds. It logs clicks,
 * impressions and failures, and closes the shared loading popup once the ad shows or fails. On
 * dismissal it clears the used ad and starts a background preload without auto-show.
 */
package app.ads.reward

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class AudioRewardAdCallback(val activity: Activity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        AnalyticsLogger.logEvent(activity, "audio_reward_ad_click")
        UmengHelper.sendEventWithAttr("ad", "action", "AudioRewardAdClicked:${AudioRewardAds.rewardedAd?.responseInfo?.responseId}")
    }

    // 广告关闭后重新预加载
    override fun onAdDismissedFullScreenContent() {
        // A shown rewarded ad cannot be shown again, so the slot is cleared before preloading; the
        // null activity means the newly loaded ad is only cached.
        AudioRewardAds.rewardedAd = null
        AudioRewardAds.loadRewardAd(null, false)
    }

    // 广告播放失败
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AudioRewardAds.rewardedAd = null
        AudioRewardAds.loadingPopup?.dismiss()
        UmengHelper.sendEventWithAttr("ad", "action", "AudioRewardVideoPlayFailed:${error.message}")
    }

    // 广告曝光
    override fun onAdImpression() {
        AudioRewardAds.loadingPopup?.dismiss()

        UmengHelper.sendEventWithAttr("ad", "action", "AudioRewardVideoImpression:${AudioRewardAds.rewardedAd?.responseInfo?.responseId}")

    }

    // 广告全屏内容展示
    override fun onAdShowedFullScreenContent() {
        UmengHelper.sendEventWithAttr("ad", "action", "AudioRewardFullScreenContent")
        AudioRewardAds.loadingPopup?.dismiss()
    }
}
