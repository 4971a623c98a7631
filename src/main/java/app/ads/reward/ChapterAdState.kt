package app.ads.reward

import com.google.android.gms.ads.nativead.NativeAd

/**
 * 章节广告状态管理类（单例）
 *
 * 功能：
 * - 保存当前已加载的原生广告对象 [nativeAd]
 * - 记录上一次广告的时间戳 [lastAdTime]
 */
object ChapterAdState {

    /**
     * 上一次广告的时间戳（毫秒）
     */
    var lastAdTime: Long = 0

    /**
     * 当前已加载的原生广告对象
     * 为空表示未加载
     */
    var nativeAd: NativeAd? = null
}
