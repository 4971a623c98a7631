package io.legado.app.model

import io.legado.app.help.CacheManager

/**
 * What a book-source check covers and how long it may take per source (milliseconds); starts from
 * the values that CheckSourceConfig last put in [CacheManager].
 */
object SourceConfig {

    var timeout = CacheManager.getFromMemory("checkSourceTimeout")?.toString()?.toLong() ?: 180000L
    var checkSearch = CacheManager.getFromMemory("checkSearch")?.toString()?.toBoolean() ?: true
    var checkDiscovery = CacheManager.getFromMemory("checkDiscovery")?.toString()?.toBoolean() ?: true
    var checkInfo = CacheManager.getFromMemory("checkInfo")?.toString()?.toBoolean() ?: true
    var checkCategory = CacheManager.getFromMemory("checkCategory")?.toString()?.toBoolean() ?: true
    var checkContent = CacheManager.getFromMemory("checkContent")?.toString()?.toBoolean() ?: true

    /** One line for the settings list: the timeout and the parts checked. */
    fun summary(): String {
        val parts = ArrayList<String>()
        if (checkSearch) parts.add("搜索")
        if (checkDiscovery) parts.add("发现")
        if (checkInfo) parts.add("详情")
        if (checkCategory) parts.add("目录")
        if (checkContent) parts.add("正文")
        return "超时 ${timeout / 1000} 秒，校验 ${parts.joinToString("、")}"
    }
}
