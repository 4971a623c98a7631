/*
 * Runs the reward-ad path under Robolectric with 250 already banked and checks that the balance
 * ends at 1450 in memory and in preferences, with no ad kept and the loading popup closed.
 */
package app.ads.reward

import android.app.Activity
import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.utils.getPrefInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioRewardAdsTest {

    @Test
    fun aRewardAdWithNoFillGivesALowBalanceTwentyFreeMinutes() {
        // Set before the ad code runs, since the stored balance is read back through this context.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioRewardState.remainTime = 250

        AudioRewardAds.showRewardAd(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(AudioRewardAds.rewardedAd)
        assertFalse(AudioRewardAds.loadingPopup!!.isShow)
        // 1450 is 250 plus 1200, twenty minutes counted in seconds.
        assertEquals(1450, AudioRewardState.remainTime)
        assertEquals(1450, AppContextHolder.context.getPrefInt("audio_remain_time", 0))
    }
}
