/*
 * Handles full-screen events for the chapter rewarded ad held in ChapterRewardAds. It logs clicks
 * and impressions and closes the shared loading popup when the ad shows or fails. After dismissal
 * it clears the used ad and preloads a replacement through ChapterRewardVideoCallback, with no
 * activity and no auto-show.
 */
package app.ads.reward

import appcontext.AppContextHolder
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class ChapterRewardAdCallback(val activity: Activity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        AnalyticsLogger.logEvent(activity, "chapter_reward_ad_click")
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterRewardAdClicked:${ChapterRewardAds.rewardAd?.responseInfo?.responseId}")
    }

    // 广告关闭后重新预加载
    override fun onAdDismissedFullScreenContent() {
        // The used ad is cleared first. The reload uses the application context and a callback
        // without an activity, so the new ad is only cached, and lastShowTime restarts when it
        // arrives.
        ChapterRewardAds.rewardAd = null
        val context = AppContextHolder.context

        // 构建 AdRequest
        val adRequest = AdRequest.Builder().build()
        val adUnitId = "YOUR_CHAPTER_REWARD_AD_UNIT_ID"
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            ChapterRewardVideoCallback(null, false)
        )
    }

        // 广告播放失败
        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            // Clearing the ad here makes the next showChapterRewardAd start a fresh load instead
            // of retrying this one.
            ChapterRewardAds.rewardAd = null
            ChapterRewardAds.loadingPopup?.dismiss()
            UmengHelper.sendEventWithAttr(
                "ad",
                "action",
                "ChapterRewardVideoPlayFailed:${error.message}"
            )
        }

        // 广告曝光
        override fun onAdImpression() {
            ChapterRewardAds.loadingPopup?.dismiss()

            UmengHelper.sendEventWithAttr(
                "ad",
                "action",
                "ChapterRewardVideoImpression:${ChapterRewardAds.rewardAd?.responseInfo?.responseId}"
            )

        }

        // 广告全屏内容展示
        override fun onAdShowedFullScreenContent() {
            ChapterRewardAds.loadingPopup?.dismiss()
            UmengHelper.sendEventWithAttr("ad", "action", "ChapterRewardFullScreenContent")
        }
    }
