package io.legado.app.manager

import bb.i_2
import cb.h_2

object ShowYellowChecker {

    /**
     * Only a first-cache value matching either pattern is passed on, together with firstCache.c().
     */
    fun checkYellowSwitch() {
        val config = q9.e.c().b(i_2::class.java).b()
        val cacheStore = config.h
        val firstCache = cacheStore.c
        val falsePattern = h_2.f
        val truePattern = h_2.e

        // 先从第一个缓存读取，值为布尔格式时通知监听器
        val valueFromFirst = h_2.b(firstCache, "is_open_yellow")
        // A null value, or one matching neither pattern, falls through to the second cache, which
        // passes nothing on.
        if (valueFromFirst != null) {
            if (truePattern.matcher(valueFromFirst).matches()) {
                cacheStore.a("is_open_yellow", firstCache.c())
                return
            }
            if (falsePattern.matcher(valueFromFirst).matches()) {
                cacheStore.a("is_open_yellow", firstCache.c())
                return
            }
        }

        // 否则从第二个缓存读取，判断结果不被使用
        val valueFromSecond = h_2.b(cacheStore.d, "is_open_yellow")
        if (valueFromSecond != null && !truePattern.matcher(valueFromSecond).matches()) {
            falsePattern.matcher(valueFromSecond).matches()
        }
    }
}
