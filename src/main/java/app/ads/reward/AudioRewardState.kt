/*
 * Restores or resets the daily audio reward counters from preferences. refreshDailyState must run
 * before rewardNum and remainTime are relied on, and it sets initialized when done. Other code
 * adds to remainTime and writes it under the same audio_remain_time key.
 */
package app.ads.reward

import io.legado.app.utils.getPrefInt
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.putPrefString
import appcontext.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 单例对象，维护每日广告奖励状态（已看广告次数、剩余免费时长）
 *
 * 属性说明：
 * - rewardNum: 当天已观看广告奖励次数
 * - remainTime: 当前免费倒计时剩余时间（单位：秒）
 * - initialized: 是否初始化完成
 */
object AudioRewardState {

    /** 当天广告奖励次数，初始为0 */
    @JvmField
    var rewardNum: Int = 0

    /** 免费倒计时剩余时间（单位：秒），默认1800秒 = 30分钟 */
    var remainTime: Int = 1800

    /** 标记是否已经完成首次加载状态初始化 */
    var initialized: Boolean = false

    /**
     * 刷新每日奖励状态逻辑：
     * 1. 检查当前日期是否与上一次记录一致
     * 2. 如果不同天，清零广告次数并更新日期
     * 3. 如果是同一天，恢复已看次数和剩余时间
     *
     * 使用 SharedPreferences 持久化以下字段：
     * - audio_reward_num：今日已观看奖励广告次数
     * - audio_remain_time：今日剩余时间（秒）
     * - audio_last_ad_date：上一次记录广告观看的日期（格式 yyyy-MM-dd）
     */
    fun refreshDailyState() {
        val context = AppContextHolder.context

        // 获取当前日期字符串
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Calendar.getInstance().time)

        // 获取上一次广告观看的日期
        val lastDate = context.getPrefString("audio_last_ad_date", "")

        // Any mismatch, including a clock moved backwards, takes the new-day branch and zeroes the
        // count.
        if (todayStr != lastDate) {
            // 新的一天：清零广告观看次数，更新最后日期
            context.putPrefString("audio_last_ad_date", todayStr)
            context.putPrefInt("audio_reward_num", 0)
            rewardNum = 0
            // On a new day remainTime is not reset; the in-memory value, 1800 in a fresh process,
            // is persisted as the day's starting time.
            context.putPrefInt("audio_remain_time", remainTime)
        } else {
            // 同一天：恢复之前记录的奖励次数和剩余时间
            rewardNum = context.getPrefInt("audio_reward_num", 0)
            // The in-memory value is only the fallback when nothing was saved.
            remainTime = context.getPrefInt("audio_remain_time", remainTime)
        }

        // 标记状态已初始化完成
        initialized = true
    }
}
