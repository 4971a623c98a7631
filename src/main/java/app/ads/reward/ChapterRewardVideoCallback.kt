/*
 * Receives chapter rewarded ad load results and writes them into ChapterRewardAds. On success it
 * stores the ad, closes the popup and stamps lastShowTime; only with an activity and autoShow does
 * it attach ChapterRewardAdCallback and show the ad. On failure it clears the ad and, for
 * user-started loads, either grants audio time or shows a failure toast.
 */
package app.ads.reward

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.putPrefInt
import android.app.Activity
import android.widget.Toast
import io.legado.app.utils.UmengHelper
import appcontext.AppContextHolder
import io.legado.app.utils.ToastHelper
import io.legado.app.R
import io.legado.app.model.AppModelHolder

class ChapterRewardVideoCallback(val activity: Activity?, val autoShow: Boolean) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(errorCode: LoadAdError) {
        errorCode.toString()
        ChapterRewardAds.rewardAd = null
        ChapterRewardAds.loadingPopup?.dismiss()

        // Preloads built with a null activity skip the toast and the fallback and only send the
        // analytics event.
        if (autoShow && activity != null) {
            val ctx = AppContextHolder.context
            // The fallback reads and raises AudioRewardState.remainTime: at 300 seconds or less it
            // adds 1200, e.g. 120 becomes 1320, then updates the app model and persists
            // audio_remain_time.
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
            "ChapterRewardVideoAdFailed:$errorCode"
        )
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        rewardedAd.responseInfo.responseId
        ChapterRewardAds.rewardAd = rewardedAd
        ChapterRewardAds.loadingPopup?.dismiss()
        // This timestamp drives the 30-minute freshness check in showChapterRewardAd.
        ChapterRewardAds.lastShowTime = System.currentTimeMillis()

        if (activity != null && autoShow) {
            UmengHelper.sendEventWithAttr("ad", "action", "ChapterRewardAutoLoadAndShow")
            ChapterRewardAds.rewardAd?.setFullScreenContentCallback(ChapterRewardAdCallback(activity))
            ChapterRewardAds.rewardAd?.show(activity) { }
        }
        UmengHelper.sendEventWithAttr("ad", "action", "ChapterRewardVideoAdLoaded")
    }
}
