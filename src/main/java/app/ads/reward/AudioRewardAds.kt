package app.ads.reward

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.lxj.xpopup.impl.LoadingPopupView
import io.legado.app.App
import io.legado.app.R
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.ColorUtils2
import analytics.AnalyticsLogger
import appcontext.AppContextHolder

object AudioRewardAds {

    /**
     * 当前已加载的激励视频广告
     */
    var rewardedAd: t6.c_2? = null

    /**
     * 广告加载提示的弹窗视图（加载中的小圆圈等）
     */
    var loadingPopup: LoadingPopupView? = null

    /**
     * 上次广告加载完成的时间戳（毫秒），用于判断广告是否过期或需要重新加载
     */
    var lastAdLoadTime: Long = 0

    /**
     * 加载激励广告
     *
     * @param activity 上下文 Activity，可为 null（此时使用应用 Context，且不会自动展示）
     * @param autoShow 是否在加载成功后自动展示广告
     */
    fun loadRewardAd(activity: Activity?, autoShow: Boolean) {
        // 构建 AdRequest
        val adRequest = AdRequest.Builder().build()
        // With a null activity the load uses the application context. The ad is then stored but
        // never shown automatically, because both show checks require an activity.
        val context = activity ?: App.context()
        val adUnitId = "YOUR_AUDIO_REWARD_AD_UNIT_ID"
        t6.c_2.b(
            context,
            adUnitId,
            adRequest,
            object : t6.d() {
                // Stores the ad and stamps lastAdLoadTime. showRewardAd reuses the ad only within
                // 30 minutes of this stamp.
                override fun b(ad: t6.c_2) {
                    ad.a().a()
                    rewardedAd = ad
                    loadingPopup?.b()
                    lastAdLoadTime = System.currentTimeMillis()

                    // Only a load started from showRewardAd has an activity and autoShow set.
                    // Background reloads just cache the ad.
                    if (activity != null && autoShow) {
                        UmengHelper.sendEvent("ad", "action", "ChapterRewardAutoLoadAndShow")
                        rewardedAd?.c(AudioRewardAdCallback(activity))
                        rewardedAd?.d(activity) { }
                    }
                    UmengHelper.sendEvent("ad", "action", "AudioRewardVideoAdLoaded")
                }

                // rewardedAd is cleared so the next showRewardAd starts a new load instead of
                // reusing a stale ad.
                override fun a(errorCode: b6.j_2) {
                    errorCode.toString()
                    rewardedAd = null
                    loadingPopup?.b()

                    // A user waiting on a failed ad is compensated only when 300 s or less remain.
                    // That adds 1200 s, so 250 becomes 1450. The total is pushed to AppModelHolder
                    // and stored under audio_remain_time, so refreshDailyState restores it the
                    // same day.
                    if (autoShow && activity != null) {
                        val ctx = App.context()
                        if (AudioRewardState.remainTime <= 300) {
                            ToastHelper.showToast(
                                ctx,
                                ctx.resources.getString(R.string.audio_reward_load_fail_toast1),
                                Toast.LENGTH_LONG
                            )
                            AudioRewardState.remainTime += 1200
                            AppModelHolder.setRemainTime(AudioRewardState.remainTime)
                            ColorUtils2.putInt(
                                AppContextHolder.context(),
                                AudioRewardState.remainTime,
                                "audio_remain_time"
                            )
                        } else {
                            ToastHelper.showToast(
                                ctx,
                                ctx.resources.getString(R.string.reward_load_fail),
                                Toast.LENGTH_LONG
                            )

                        }
                    }
                    // Sent on every failure, including silent background loads.
                    UmengHelper.sendEvent(
                        "ad",
                        "action",
                        "AudioRewardVideoAdFailed:$errorCode"
                    )
                }
            }
        )
    }

    /**
     * 展示激励广告
     *
     * @param activity 当前展示广告的 Activity，不能为 null
     */
    fun showRewardAd(activity: Activity) {
        // Logged on every show request, whether a cached ad is used or a new load starts.
        AnalyticsLogger.logEvent(activity, "audio_reward_ad_show")
        // 1️⃣ 配置 loading 弹窗样式和行为
        val popupConfig = gd.b_2().apply {
            a = true
            b = true
            c = true
            d = true
            e = false
            f = false
            g = false
        }

        // 2️⃣ 创建 loading 弹窗视图并配置样式
        loadingPopup = LoadingPopupView(activity).apply {
            t = LoadingPopupView.b_2.Spinner
            x = true
            y()
            B()
            t = LoadingPopupView.b_2.ProgressBar //转圈圈样式
            B()
            a = popupConfig
        }

        // 3️⃣ 显示 loading 弹窗
        loadingPopup?.x()

        // 4️⃣ 判断是否使用已缓存的广告
        val isAdFresh =
            ((System.currentTimeMillis() - lastAdLoadTime) / 1000 / 60) < 30 // 是否在 30 分钟内加载
        if (rewardedAd != null && isAdFresh) {
            // Each show gets a new callback, so it holds the activity currently in use.
            rewardedAd?.c(AudioRewardAdCallback(activity))
            rewardedAd?.d(activity) { }
        } else {
            // 5️⃣ 否则立即加载新广告，加载完成后自动展示
            loadRewardAd(activity, true)
        }
    }


}
