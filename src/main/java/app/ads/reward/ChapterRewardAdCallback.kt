package app.ads.reward

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import io.legado.app.App
import io.legado.app.utils.UmengHelper
import analytics.AnalyticsLogger

class ChapterRewardAdCallback(val activity: Activity) :
    b6.i_2() {

    override fun a() {
        // Called when a click is recorded for an ad.
        AnalyticsLogger.logEvent(activity, "chapter_reward_ad_click")
        // Reads rewardAd at click time, so a cleared ad prints "null".
        UmengHelper.sendEvent("ad", "action", "ChapterRewardAdClicked:${ChapterRewardAds.rewardAd?.a()?.a()}")
    }

    // 广告关闭后重新预加载
    override fun b() {
        ChapterRewardAds.rewardAd = null
        // The application context is used because the reload may outlive this activity.
        val context = App.context()

        // 构建 AdRequest
        val adRequest = AdRequest.Builder().build()
        val adUnitId = "YOUR_CHAPTER_REWARD_AD_UNIT_ID"
        t6.c_2.b(
            context,
            adUnitId,
            adRequest,
            ChapterRewardVideoCallback(null, false)
        )
    }

        // 广告播放失败
        override fun c(error: b6.b_2) {
            // Cleared so the next show request loads a new ad.
            ChapterRewardAds.rewardAd = null
            ChapterRewardAds.loadingPopup?.b()
            UmengHelper.sendEvent(
                "ad",
                "action",
                "ChapterRewardVideoPlayFailed:${error.b}"
            )
        }

        // 广告曝光
        override fun d() {
            ChapterRewardAds.loadingPopup?.b()

            UmengHelper.sendEvent(
                "ad",
                "action",
                "ChapterRewardVideoImpression:${ChapterRewardAds.rewardAd?.a()?.a()}"
            )

        }

        // 广告全屏内容展示
        override fun e() {
            ChapterRewardAds.loadingPopup?.b()
            UmengHelper.sendEvent("ad", "action", "ChapterRewardFullScreenContent")
        }
    }
