package app.ads.reward

import android.app.Activity
import android.widget.Toast
import io.legado.app.utils.UmengHelper
import appcontext.AppContextHolder
import io.legado.app.utils.ToastHelper
import io.legado.app.R
import io.legado.app.App
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.ColorUtils2

class ChapterRewardVideoCallback(val activity: Activity?, val autoShow: Boolean) : t6.d() {
    /**
     * This failure path uses AudioRewardState's remaining time, so chapter and audio rewards share
     * one balance.
     */
    override fun a(errorCode: b6.j_2) {
        errorCode.toString()
        // Cleared so showChapterRewardAd loads anew next time.
        ChapterRewardAds.rewardAd = null
        ChapterRewardAds.loadingPopup?.b()

        // Only a user-started load is compensated. At 300 s or less, 1200 s is added, so 300
        // becomes 1500. The total is pushed to AppModelHolder and stored under audio_remain_time.
        // Background reloads built with (null, false) stay silent.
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
        UmengHelper.sendEvent(
            "ad",
            "action",
            "ChapterRewardVideoAdFailed:$errorCode"
        )
    }

    override fun b(rewardedAd: t6.c_2) {
        rewardedAd.a().a()
        ChapterRewardAds.rewardAd = rewardedAd
        ChapterRewardAds.loadingPopup?.b()
        // Although named lastShowTime, this stamps load completion. showChapterRewardAd treats the
        // ad as fresh for 30 minutes after it.
        ChapterRewardAds.lastShowTime = System.currentTimeMillis()

        // Shows immediately only for loads started by showChapterRewardAd.
        if (activity != null && autoShow) {
            UmengHelper.sendEvent("ad", "action", "ChapterRewardAutoLoadAndShow")
            ChapterRewardAds.rewardAd?.c(
                ChapterRewardAdCallback(activity))
            ChapterRewardAds.rewardAd?.d(activity) { }
        }
        UmengHelper.sendEvent("ad", "action", "ChapterRewardVideoAdLoaded")
    }
}
