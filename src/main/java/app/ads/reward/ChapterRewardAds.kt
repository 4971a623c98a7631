/*
 * Shows the chapter rewarded ad. It opens a loading popup, reuses the cached ad if it was loaded
 * within 30 minutes, and otherwise loads one whose callback shows it automatically.
 * ChapterRewardVideoCallback fills rewardAd and lastShowTime, and ChapterRewardAdCallback clears
 * rewardAd after use.
 */
package app.ads.reward

import com.google.android.gms.ads.rewarded.RewardedAd
import com.lxj.xpopup.core.PopupInfo
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.lxj.xpopup.impl.LoadingPopupView
import analytics.AnalyticsLogger

/**
 * 激励广告统一管理类，支持：
 * - 加载激励视频广告（可选是否自动展示）
 * - Loading 弹窗提示
 */
object ChapterRewardAds {

    /**
     * 当前已加载的激励视频广告
     */
    var rewardAd: RewardedAd? = null

    /**
     * 广告加载提示的弹窗视图（加载中的小圆圈等）
     */
    var loadingPopup: LoadingPopupView? = null

    /**
     * 上次广告加载完成的时间戳（毫秒），用于判断广告是否过期或需要重新加载
     */
    var  lastShowTime: Long = 0


    fun showChapterRewardAd(activity: Activity) {
        // Each call replaces loadingPopup, so the callbacks dismiss only the latest popup.
        AnalyticsLogger.logEvent(activity, "chapter_reward_ad_show")
        // 1️⃣ 配置 loading 弹窗样式和行为
        val popupConfig = PopupInfo().apply {
            isDismissOnBackPressed = true
            isDismissOnTouchOutside = true
            hasShadowBg = true
        }



            // 2️⃣ 创建 loading 弹窗视图并配置样式
            loadingPopup = LoadingPopupView(activity).apply {
                setStyle(LoadingPopupView.Style.Spinner)
                setStyle(LoadingPopupView.Style.ProgressBar) //转圈圈样式
                popupInfo = popupConfig
            }

            // 3️⃣ 显示 loading 弹窗
            loadingPopup?.show()

            // 4️⃣ 判断是否使用已缓存的广告
            val isAdFresh =
                ((System.currentTimeMillis() - lastShowTime) / 1000 / 60) < 30 // 是否在 30 分钟内加载
            // lastShowTime is set on load, not on show. For example, an ad loaded 45 minutes ago
            // gives 45, which is not under 30, so a new load starts even though rewardAd is set.
            // While lastShowTime is still 0, a load always happens.
            if (rewardAd != null && isAdFresh) {
                rewardAd?.setFullScreenContentCallback(ChapterRewardAdCallback(activity))
                rewardAd?.show(activity) { }
            } else {
                // 5️⃣ 否则立即加载新广告，加载完成后自动展示
                // 构建 AdRequest
                val adRequest = AdRequest.Builder().build()
                val adUnitId = "YOUR_CHAPTER_REWARD_AD_UNIT_ID"
                RewardedAd.load(
                    activity,
                    adUnitId,
                    adRequest,
                    ChapterRewardVideoCallback(activity, true)
                )
            }

    }

}
