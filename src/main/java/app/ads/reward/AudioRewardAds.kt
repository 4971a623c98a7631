/*
 * Owns the single cached audio rewarded ad, its load time and the loading popup, all shared with
 * AudioRewardAdCallback. showRewardAd opens a loading popup, then shows the cached ad if it loaded
 * under 30 minutes ago, or else calls loadRewardAd with auto-show. The load callback stores the ad
 * and closes the popup; given an activity and auto-show, it attaches the callback and shows the
 * ad. On failure it may grant free time instead. After dismissal the callback reloads with no
 * activity, so the next ad is preloaded.
 */
package app.ads.reward

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import io.legado.app.R
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.putPrefInt
import analytics.AnalyticsLogger
import appcontext.AppContextHolder

object AudioRewardAds {

    /**
     * 当前已加载的激励视频广告
     */
    var rewardedAd: RewardedAd? = null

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
        // Without an activity the ad loads on the application context, and the auto-show branch
        // below is skipped because it needs an activity.
        val context = activity ?: AppContextHolder.context
        val adUnitId = "YOUR_AUDIO_REWARD_AD_UNIT_ID"
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    ad.responseInfo.responseId
                    rewardedAd = ad
                    loadingPopup?.dismiss()
                    // Stamped at load time, not show time; showRewardAd compares against this for
                    // its 30-minute freshness check.
                    lastAdLoadTime = System.currentTimeMillis()

                    if (activity != null && autoShow) {
                        UmengHelper.sendEventWithAttr("ad", "action", "ChapterRewardAutoLoadAndShow")
                        // The callback is attached before show so that dismissal, impression and
                        // failure events reach the shared state.
                        rewardedAd?.setFullScreenContentCallback(AudioRewardAdCallback(activity))
                        rewardedAd?.show(activity) { }
                    }
                    UmengHelper.sendEventWithAttr("ad", "action", "AudioRewardVideoAdLoaded")
                }

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    errorCode.toString()
                    rewardedAd = null
                    loadingPopup?.dismiss()

                    // Only a user-started load falls back here; background preloads fail silently
                    // apart from the analytics event.
                    if (autoShow && activity != null) {
                        val ctx = AppContextHolder.context
                        // When 300 seconds or less remain, 1200 seconds are granted, e.g. 250
                        // becomes 1450. The new value is pushed to the app model and saved under
                        // audio_remain_time, so AudioRewardState restores it the same day.
                        if (AudioRewardState.remainTime <= 300) {
                            ctx.showToast(
                                ctx.resources.getString(R.string.audio_reward_load_fail_toast1),
                                Toast.LENGTH_LONG
                            )
                            AudioRewardState.remainTime += 1200
                            AppModelHolder.setRemainTime(AudioRewardState.remainTime)
                            AppContextHolder.context.putPrefInt(
                                "audio_remain_time",
                                AudioRewardState.remainTime
                            )
                        } else {
                            ctx.showToast(
                                ctx.resources.getString(R.string.reward_load_fail),
                                Toast.LENGTH_LONG
                            )

                        }
                    }
                    UmengHelper.sendEventWithAttr(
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
        AnalyticsLogger.logEvent(activity, "audio_reward_ad_show")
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
            ((System.currentTimeMillis() - lastAdLoadTime) / 1000 / 60) < 30 // 是否在 30 分钟内加载
        // Elapsed time is truncated to whole minutes: an ad loaded 29 minutes 59 seconds ago gives
        // 29 and is reused, while 30 forces a load. While lastAdLoadTime is still 0 the elapsed
        // minutes are huge, so a load always happens.
        if (rewardedAd != null && isAdFresh) {
            rewardedAd?.setFullScreenContentCallback(AudioRewardAdCallback(activity))
            rewardedAd?.show(activity) { }
        } else {
            // 5️⃣ 否则立即加载新广告，加载完成后自动展示
            loadRewardAd(activity, true)
        }
    }


}
