/*
 * Keeps in-memory ad-view timestamps and turns them into checks that gate showing ads and
 * unlocking scroll reading.
 */
package app.ads.reward

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object AdTimeLimiter {

    // 广告限制时间窗口（26 分钟）
    val LIMIT_WINDOW_MS = 26 * 60 * 1000

    // 广告观看记录（时间戳）
    @JvmField
    var adTimestamps : MutableList<Long> = mutableListOf()
    val pendingTimestamps = ArrayList<Long>()


    /** 是否启用时间限制 */
    public var timeLimitActive: Boolean = false


    /**
     * 判断当前广告是否受限：记录满 3 条，或最后一条时间晚于当前时间
     */
    fun isAdLimited(): Boolean {
        // Three or more entries always limit; below that, only a last timestamp later than the
        // current time limits, so an empty list is never limited.
        return if(adTimestamps.size < 3){
            adTimestamps.isNotEmpty() && adTimestamps[adTimestamps.lastIndex] > Date().time

        }else{
            true
        }
    }

    /** 滚动阅读在看过视频后解锁 */
    fun isScrollReadUnlocked(): Boolean = adTimestamps.isNotEmpty()

    fun formatTimestamp(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(timestamp)
    }

}
